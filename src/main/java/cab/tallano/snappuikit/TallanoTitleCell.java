/*
 * Builds a row view from XML attributes: an icon, a title and a caption, plus one optional
 * trailing widget picked by cellType. That widget is a switch, a checkbox, an arrow button with a
 * badge or title, a floating action button, or a price with its currency. The constructors set
 * default values and then call initAttributes. It reads the attributes, inflates the base row,
 * inflates the chosen subtype layout into the subtype frame, binds the view fields and pushes the
 * values into them. After that the setters and getters work on the views rather than the fields,
 * and the Rx methods expose clicks and checked changes of whichever widget the type created.
 */
package cab.tallano.snappuikit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import app.dialog.Id;
import app.dialog.Layout;
import app.ui.dialog.Styleables;

import com.jakewharton.rxbinding3.InitialValueObservable;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxCompoundButton;

import io.reactivex.Observable;

import kotlin.Unit;

public class TallanoTitleCell extends ConstraintLayout {

    /**
     * Values of cellType. Every type except TYPE_NORMAL inflates its own layout into subtypeFrame,
     * and TYPE_ARROW and TYPE_ARROW_BADGE share one layout.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SWITCH = 1;
    public static final int TYPE_CHECKBOX = 2;
    public static final int TYPE_ARROW = 3;
    public static final int TYPE_ARROW_BADGE = 4;
    public static final int TYPE_ARROW_TITLE = 5;
    public static final int TYPE_FAB = 6;
    public static final int TYPE_PRICE = 7;

    /**
     * View fields bound by initAttributes. The subtype ones stay null unless cellType matches, so
     * the related setters do nothing and the Rx methods return null.
     */
    public AppCompatImageView iconView;
    public AppCompatTextView titleView, captionView;
    public MaterialCheckBox checkBox;
    public SwitchMaterial switchView;
    public AppCompatImageButton arrowButton;
    public AppCompatTextView arrowBadgeView, arrowTitleView;
    public FloatingActionButton fabView;
    public MaterialTextView priceView, currencyView;
    /**
     * Values read from XML during construction. The setters below change the views but not these
     * fields.
     */
    public int cellType;
    public Drawable icon;
    public int iconTint;
    public String title;
    public String caption;
    public String arrowBadge;
    public String arrowTitle;
    public String price;
    public String currency;
    /**
     * priceColor and the tint fields hold color ints, and the apply step in initAttributes treats
     * -1 as no color.
     */
    public int priceColor;
    public LinearLayout subtypeFrame;
    public Drawable fabIcon;
    public int fabIconTint;
    public int arrowTint;

    /**
     * All three constructors set the same defaults before initAttributes, and any XML values then
     * override them.
     */
    public TallanoTitleCell(Context context) {
        super(context);
        this.cellType = TYPE_NORMAL;
        this.icon = null;
        this.iconTint = Color.WHITE;
        this.title = null;
        this.caption = null;
        this.arrowBadge = null;
        this.arrowTitle = null;
        this.priceColor = Color.WHITE;
        this.fabIcon = null;
        this.fabIconTint = Color.WHITE;
        this.arrowTint = Color.WHITE;
        this.price = null;
        this.currency = "\u0631\u06cc\u0627\u0644";
        initAttributes(null);
    }

    public TallanoTitleCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.cellType = TYPE_NORMAL;
        this.icon = null;
        this.iconTint = Color.WHITE;
        this.title = null;
        this.caption = null;
        this.arrowBadge = null;
        this.arrowTitle = null;
        this.priceColor = Color.WHITE;
        this.fabIcon = null;
        this.fabIconTint = Color.WHITE;
        this.arrowTint = Color.WHITE;
        this.price = null;
        this.currency = "\u0631\u06cc\u0627\u0644";
        initAttributes(attrs);
    }

    public TallanoTitleCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.cellType = TYPE_NORMAL;
        this.icon = null;
        this.iconTint = Color.WHITE;
        this.title = null;
        this.caption = null;
        this.arrowBadge = null;
        this.arrowTitle = null;
        this.priceColor = Color.WHITE;
        this.fabIcon = null;
        this.fabIconTint = Color.WHITE;
        this.arrowTint = Color.WHITE;
        this.price = null;
        this.currency = "\u0631\u06cc\u0627\u0644";
        initAttributes(attrs);
    }

    /**
     * Meant to run once, from a constructor: it inflates the row into this view, so a second call
     * would add the row again.
     */
    public final void initAttributes(AttributeSet attrs) {
        // Without an AttributeSet the constructor defaults stay, so a cell built in code is
        // TYPE_NORMAL with no icon, title or caption.
        if (attrs != null && getContext() != null) {
            TypedArray attributes = getContext()
                    .obtainStyledAttributes(attrs, Styleables.TallanoTitleCell, 0, 0);
            cellType = attributes.getInt(Styleables.TallanoTitleCell_cellType, cellType);
            // -1 marks a missing drawable: getResourceId returns the given default when the
            // attribute is absent, and the icon then stays null.
            int iconId = attributes.getResourceId(Styleables.TallanoTitleCell_cellIcon, -1);
            if (iconId != -1)
                icon = AppCompatResources.getDrawable(getContext(), iconId);
            // An absent color defaults to Color.WHITE, which as an int is -1, the same value the
            // apply step below treats as no tint.
            iconTint = attributes.getColor(Styleables.TallanoTitleCell_cellIconTint, Color.WHITE);
            title = attributes.getString(Styleables.TallanoTitleCell_cellTitle);
            caption = attributes.getString(Styleables.TallanoTitleCell_cellCaption);
            arrowBadge = attributes.getString(Styleables.TallanoTitleCell_cellArrowBadge);
            arrowTitle = attributes.getString(Styleables.TallanoTitleCell_cellArrowTitle);
            int iconFabId = attributes.getResourceId(Styleables.TallanoTitleCell_cellFabIcon, -1);
            if (iconFabId != -1)
                fabIcon = AppCompatResources.getDrawable(getContext(), iconFabId);
            fabIconTint = attributes.getColor(Styleables.TallanoTitleCell_cellFabIconTint, Color.WHITE);
            arrowTint = attributes.getColor(Styleables.TallanoTitleCell_cellArrowTint, Color.WHITE);
            price = attributes.getString(Styleables.TallanoTitleCell_cellPrice);
            // getString returns null for an attribute absent from the XML. When cellCurrency is
            // absent, the constructor default is kept.
            String cellCurrency = attributes.getString(Styleables.TallanoTitleCell_cellCurrency);
            if (cellCurrency != null)
                currency = cellCurrency;
            priceColor = attributes.getColor(Styleables.TallanoTitleCell_cellPriceColor, Color.WHITE);
            attributes.recycle();
        }
        if (getContext() != null)
            inflate(getContext(), Layout.title_cell, this);

        if (getContext() != null) {
            subtypeFrame = findViewById(Id.title_cell_subtype_frame);
            LinearLayout subtypeLayout = null;
            // TYPE_NORMAL and any unknown value inflate nothing, so the frame keeps whatever the
            // base layout put in it.
            switch (cellType) {
                case TYPE_ARROW:
                    // Passing this as root with attachToRoot false only supplies layout params.
                    // The views are added to subtypeFrame below, not to this view.
                    subtypeLayout = (LinearLayout) LayoutInflater.from(getContext())
                            .inflate(Layout.title_arrow_badge, this, false);
                    break;
                case TYPE_ARROW_BADGE:
                    subtypeLayout = (LinearLayout) LayoutInflater.from(getContext())
                            .inflate(Layout.title_arrow_badge, this, false);
                    break;
                case TYPE_ARROW_TITLE:
                    subtypeLayout = (LinearLayout) LayoutInflater.from(getContext())
                            .inflate(Layout.title_arrow_title, this, false);
                    break;
                case TYPE_FAB:
                    subtypeLayout = (LinearLayout) LayoutInflater.from(getContext())
                            .inflate(Layout.title_fab, this, false);
                    break;
                case TYPE_CHECKBOX:
                    subtypeLayout = (LinearLayout) LayoutInflater.from(getContext())
                            .inflate(Layout.title_checkbox, this, false);
                    break;
                case TYPE_PRICE:
                    subtypeLayout = (LinearLayout) LayoutInflater.from(getContext())
                            .inflate(Layout.title_price, this, false);
                    break;
                case TYPE_SWITCH:
                    subtypeLayout = (LinearLayout) LayoutInflater.from(getContext())
                            .inflate(Layout.title_switch, this, false);
                    break;
            }
            if (subtypeLayout != null) {
                // The frame is cleared first so that it holds only the chosen subtype.
                subtypeFrame.removeAllViews();
                subtypeFrame.addView(subtypeLayout);
            }
        }

        if (getContext() != null) {
            iconView = findViewById(Id.title_cell_iv);
            titleView = findViewById(Id.title_cell_title_tv);
            captionView = findViewById(Id.title_cell_caption_tv);
            if (subtypeFrame != null) {
                // Lookups run inside subtypeFrame, so only the widgets of the subtype just
                // inflated are bound.
                if (cellType == TYPE_CHECKBOX)
                    checkBox = subtypeFrame.findViewById(Id.title_cb);
                else if (cellType == TYPE_SWITCH)
                    switchView = subtypeFrame.findViewById(Id.title_switch);
                else if (cellType == TYPE_ARROW)
                    arrowButton = subtypeFrame.findViewById(Id.title_arrow_ib);
                else if (cellType == TYPE_ARROW_BADGE) {
                    arrowButton = subtypeFrame.findViewById(Id.title_arrow_ib);
                    arrowBadgeView = subtypeFrame.findViewById(Id.title_arrow_badge_tv);
                    // TYPE_ARROW uses the same layout but never looks up or shows this badge view.
                    arrowBadgeView.setVisibility(VISIBLE);
                } else if (cellType == TYPE_ARROW_TITLE) {
                    arrowButton = subtypeFrame.findViewById(Id.title_arrow_ib);
                    arrowTitleView = subtypeFrame.findViewById(Id.title_arrow_title_tv);
                    arrowTitleView.setVisibility(VISIBLE);
                } else if (cellType == TYPE_FAB)
                    fabView = subtypeFrame.findViewById(Id.title_fab);
                else if (cellType == TYPE_PRICE) {
                    priceView = subtypeFrame.findViewById(Id.title_price_tv);
                    currencyView = subtypeFrame.findViewById(Id.title_currency_tv);
                }
            }
        }
        if (getContext() != null) {
            if (icon != null && iconView != null) {
                // -1 means no tint, and since Color.WHITE is 0xFFFFFFFF, or -1, the white default
                // also leaves the icon untinted. mutate gives this view its own drawable state, so
                // the tint does not reach other users of the same resource.
                if (iconTint != -1) {
                    icon = icon.mutate();
                    DrawableCompat.setTint(icon, iconTint);
                }
                iconView.setImageDrawable(icon);
                iconView.setVisibility(VISIBLE);
            }
            // Title and caption are set only when XML supplied them; a null value leaves the text
            // from the layout.
            if (title != null)
                if (titleView != null) {
                    titleView.setText(title);
                }
            if (caption != null)
                if (captionView != null) {
                    captionView.setText(caption);
                    captionView.setVisibility(VISIBLE);
                }
            if (arrowTitle != null)
                if (arrowTitleView != null) {
                    arrowTitleView.setText(arrowTitle);
                }
            if (arrowBadge != null)
                if (arrowBadgeView != null) {
                    arrowBadgeView.setText(arrowBadge);
                }
            if (price != null) {
                if (priceView != null) {
                    priceView.setText(price);
                    // The same -1 rule applies to the price and currency colors, so white leaves
                    // the layout's text color in place.
                    if (priceColor != -1)
                        priceView.setTextColor(priceColor);
                }
            }
            // currency is never null after construction, so its text is set whenever a
            // currencyView exists.
            if (currency != null) {
                if (currencyView != null) {
                    currencyView.setText(currency);
                    if (priceColor != -1)
                        currencyView.setTextColor(priceColor);
                }
            }
            if (fabIcon != null) {
                if (fabView != null) {
                    // Here the FAB is tinted through its support image tint list. setFabIcon
                    // instead tints a mutated copy of the drawable.
                    if (fabIconTint != -1)
                        fabView.setSupportImageTintList(ColorStateList.valueOf(fabIconTint));
                    fabView.setImageDrawable(fabIcon);
                }
            }
            // Tints a mutated copy of the arrow drawable from the layout, with the same -1 rule.
            if (arrowButton != null && arrowTint != -1)
                DrawableCompat.setTint(arrowButton.getDrawable().mutate(), arrowTint);
        }
    }

    /**
     * Only TYPE_ARROW_BADGE binds arrowBadgeView, so for every other type this call does nothing.
     */
    public void setArrowBadge(String badge) {
        if (getContext() == null)
            return;
        if (arrowBadgeView != null) {
            arrowBadgeView.setText(badge);
            arrowBadgeView.setVisibility(VISIBLE);
        }
    }

    /**
     * Resolves the string resource and passes it to the String version; the other int overloads
     * work the same way.
     */
    public void setArrowBadge(int id) {
        if (getContext() == null)
            return;
        setArrowBadge(getContext().getString(id));
    }

    public void setArrowTitle(String arrowTitle) {
        if (getContext() == null)
            return;
        if (arrowTitleView != null) {
            arrowTitleView.setText(arrowTitle);
            arrowTitleView.setVisibility(VISIBLE);
        }
    }

    public void setArrowTitle(int id) {
        if (getContext() == null)
            return;
        setArrowTitle(getContext().getString(id));
    }

    public void setCaption(String caption) {
        if (getContext() == null)
            return;
        if (captionView != null) {
            captionView.setText(caption);
            captionView.setVisibility(VISIBLE);
        }
    }

    public void setCaption(int id) {
        if (getContext() == null)
            return;
        setCaption(getContext().getString(id));
    }

    /**
     * Unlike setCaption and setTitle, this does not change visibility, and the currency field
     * keeps its old value.
     */
    public void setCurrency(String currency) {
        if (getContext() == null)
            return;
        if (currencyView != null) {
            currencyView.setText(currency);
        }
    }

    /**
     * Returns null when the cell type has no arrow button, so callers must check before
     * subscribing.
     */
    public Observable<Unit> arrowClick() {
        if (getContext() == null)
            return null;
        if (arrowButton != null)
            return RxView.clicks(arrowButton);
        return null;
    }

    /**
     * RxCompoundButton.checkedChanges emits the current checked state on subscribe and then each
     * change. The result is null for cells that are not TYPE_CHECKBOX.
     */
    public InitialValueObservable<Boolean> checkboxChange() {
        if (getContext() == null)
            return null;
        if (checkBox != null)
            return RxCompoundButton.checkedChanges(checkBox);
        return null;
    }

    /**
     * Getters read the current text of the views, so they reflect setter calls. They return null
     * when this cell type has no such view.
     */
    public String getArrowBadge() {
        if (getContext() == null)
            return null;
        if (arrowBadgeView != null && arrowBadgeView.getText() != null)
            return arrowBadgeView.getText().toString();
        return null;
    }

    public String getArrowTitle() {
        if (getContext() == null)
            return null;
        if (arrowTitleView != null && arrowTitleView.getText() != null)
            return arrowTitleView.getText().toString();
        return null;
    }

    public String getCaption() {
        if (getContext() == null)
            return null;
        if (captionView != null && captionView.getText() != null)
            return captionView.getText().toString();
        return null;
    }

    /**
     * Returns the drawable on screen, which may be the tinted, mutated copy made by initAttributes
     * rather than the loaded resource.
     */
    public Drawable getIcon() {
        if (getContext() == null)
            return null;
        if (iconView != null && iconView.getDrawable() != null)
            return iconView.getDrawable();
        return null;
    }

    public String getTitle() {
        if (getContext() == null)
            return null;
        if (titleView != null && titleView.getText() != null)
            return titleView.getText().toString();
        return null;
    }

    /**
     * Loads the resource only when a FAB exists, then tints it through the Drawable version.
     */
    public void setFabIcon(int resId) {
        if (getContext() == null)
            return;
        if (fabView != null) {
            Drawable icon = AppCompatResources.getDrawable(getContext(), resId);
            setFabIcon(icon);
        }
    }

    public void setFabIcon(Drawable drawable) {
        if (getContext() == null)
            return;
        if (fabView != null) {
            // drawable must not be null when a FAB exists, since mutate is called on it. With the
            // white default (-1) no tint is applied.
            if (fabIconTint != -1) {
                drawable = drawable.mutate();
                DrawableCompat.setTint(drawable, fabIconTint);
            }
            fabView.setImageDrawable(drawable);
        }
    }

    /**
     * Unlike initAttributes, neither icon setter applies iconTint.
     */
    public void setIcon(int resId) {
        if (getContext() == null)
            return;
        Drawable icon = AppCompatResources.getDrawable(getContext(), resId);
        setIcon(icon);
    }

    public void setIcon(Drawable drawable) {
        if (getContext() == null)
            return;
        if (iconView != null) {
            iconView.setImageDrawable(drawable);
            iconView.setVisibility(VISIBLE);
        }
    }

    public void setPrice(String price) {
        if (getContext() == null)
            return;
        if (priceView != null) {
            priceView.setText(price);
        }
    }

    /**
     * Takes a color resource id, not a color int like the priceColor field; ContextCompat.getColor
     * resolves it. It is applied only when both the price and currency views exist.
     */
    public void setPriceColor(int color) {
        if (getContext() == null)
            return;
        if (priceView != null && currencyView != null) {
            priceView.setTextColor(ContextCompat.getColor(getContext(), color));
            currencyView.setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    public void setTitle(String title) {
        if (getContext() == null)
            return;
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        }
    }

    public void setTitle(int id) {
        if (getContext() == null)
            return;
        setTitle(getContext().getString(id));
    }

    /**
     * Works like checkboxChange and emits the current state first. It returns null unless the cell
     * is TYPE_SWITCH.
     */
    public InitialValueObservable<Boolean> switchChange() {
        if (getContext() == null)
            return null;
        if (switchView != null) {
            return RxCompoundButton.checkedChanges(switchView);
        }
        return null;
    }
}
