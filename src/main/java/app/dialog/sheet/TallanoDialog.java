/*
 * Builds and runs a bottom sheet dialog with a title, optional icon, description, cancel icon, up
 * to two themed buttons and at most one sub view (item list, clickable list, radio list, grid
 * list, date picker or custom frame). Builder writes settings into the public fields of a dialog
 * it creates up front, and build() picks a layout from the sub view type, looks up the views,
 * applies those fields, subscribes Rx streams into the dialog's CompositeDisposable and can show
 * the dialog. In horizontal orientation the positive text sits on the second button view and the
 * negative text on the first, and every positive or negative accessor below follows that swap.
 * cancel() disposes the subscriptions that build made.
 */
package app.dialog.sheet;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.Array;
import app.dialog.Attr;
import app.dialog.Dimen;
import app.dialog.Id;
import app.dialog.Layout;
import app.dialog.util.DigitConverter;
import app.dialog.util.IranianCalendar;
import app.dialog.sheet.list.MultiChoiceAdapter;
import app.dialog.sheet.list.RadioChoiceAdapter;
import app.dialog.sheet.list.SingleChoiceAdapter;

import cab.tallano.snappuikit.TallanoButton;
import cab.snapp.snappdialog.custom_views.PersianNumberPicker;

import com.google.android.material.textview.MaterialTextView;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

/**
 * Bottom sheet dialog assembled through {@link Builder}, with an optional sub view.
 */
public class TallanoDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {

    /**
     * Zero sentinel for "no tint chosen": titleIconTint and cancelIconTint start at 0, and build
     * applies a tint only when it differs from this, so a tint equal to 0 (fully transparent) is
     * never applied.
     */
    public static final int placeholder = 0;
    
    /**
     * Made VISIBLE or INVISIBLE in build from showDivider; INVISIBLE still keeps the divider's
     * space in the layout.
     */
    public View buttonDivider;

    /**
     * Root of the inflated layout; sub views other than CUSTOM_VIEW are initialized against it,
     * and build posts the PeekHeightUpdater on it.
     */
    public ConstraintLayout rootLayout;
    public AppCompatImageView titleIconView;
    public Drawable titleIconDrawable;
    public MaterialTextView  titleView;
    public LinearLayout      buttonArea;
    /**
     * Bound to the view with id dialog_button_first, and negativeButton to dialog_button_second;
     * which of them carries the positive text depends on buttonOrientation.
     */
    public TallanoButton       positiveButton;
    public TallanoButton       negativeButton;
    public MaterialTextView  descriptionView;
    public AppCompatImageButton cancelButton;

    /**
     * Looked up only when the sub view type is CUSTOM_VIEW; for every other type it stays null and
     * the sub view gets rootLayout instead.
     */
    public FrameLayout  subViewFrame;
    public SubView      subView;

    public boolean showOnBuild = false;

    // 10001: horizontal button area, 10002: vertical button area
    public int buttonOrientation = 10001;
    public boolean showDivider   = false;
    public boolean showCancel    = false;
    public String  title;
    public String  description;
    public String  positiveText;
    public String  negativeText;
    @ColorInt
    public int     titleIconTint;
    @ColorInt
    public int     cancelIconTint;

    /**
     * Style codes read by the resolveButton methods; the code recognises 2002 to 2009, and any
     * other value, including the default 0, gets the primary colours and no outline.
     */
    public int positiveBtnMode = 0;
    public int negativeBtnMode = 0;
    public int reservedValue = 0;

    /**
     * Holds every subscription build makes; it is created in the constructor and disposed and set
     * to null in cancel(), which is why each add elsewhere first checks it for null.
     */
    public CompositeDisposable disposables;

    /**
     * The super call runs first, then the subscriptions are released; setting the field to null
     * makes a second cancel() skip the dispose step.
     */
    @Override
    public void cancel() {
        super.cancel();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * A transparent window background lets only the layout's own drawing show. requestFeature has
     * to run before any content is set, and build calls setContentView only afterwards. Builder
     * passes null for the updater argument.
     */
    public TallanoDialog(Context context, int theme, @Nullable PeekHeightUpdater peekHeightUpdater) {
        super(context, theme);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        disposables = new CompositeDisposable();
    }

    /**
     * Returns a new click stream on whichever view carries the negative text: the second button
     * when vertical (10002), the first one otherwise. It returns null when that view was not
     * found, so callers must check.
     */
    public Observable<Unit> negativeClick() {
        if (buttonOrientation == 10002) {
            return negativeButton != null ? RxView.clicks(negativeButton) : null;
        } else {
            return positiveButton != null ? RxView.clicks(positiveButton) : null;
        }
    }

    /**
     * Mirror of negativeClick: the first button when vertical, the second otherwise, and null when
     * that view is missing.
     */
    public Observable<Unit> positiveClick() {
        if (buttonOrientation == 10002) {
            return positiveButton != null ? RxView.clicks(positiveButton) : null;
        } else {
            return negativeButton != null ? RxView.clicks(negativeButton) : null;
        }
    }

    /**
     * RxView.clicks installs the view's click listener, so only one subscriber gets the clicks at
     * a time; build already subscribes one to this stream, and a later subscription takes the
     * listener over.
     */
    public Observable<Unit> cancelClick() {
        return cancelButton == null ? null : RxView.clicks(cancelButton);
    }

    /**
     * Returns null when no sub view is set and throws when the type is not CLICKABLE_ITEM_LIST.
     * The cast assumes the sub view's type field matches its class, and the stream is null until
     * build has initialized the adapter.
     */
    public Observable<Pair<Integer, String>> itemClick() {
        if (subView == null) {
            return null;
        }

        if (subView.getType() != SubView.CLICKABLE_ITEM_LIST) {
            throw new IllegalStateException("You must set CLICKABLE_ITEM_LIST for sub view to get item click events");
        }

        return ((SubView.ItemListSubView)subView).itemClick();
    }

    /**
     * Same checks as itemClick, but for RADIO_ITEM_LIST, reading the radio adapter's check stream.
     */
    public Observable<Pair<Integer, String>> radioItemCheck() {
        if (subView == null) {
            return null;
        }

        if (subView.getType() != SubView.RADIO_ITEM_LIST) {
            throw new IllegalStateException("You must set RADIO_ITEM_LIST for sub view to get radio item check changes");
        }

        return ((SubView.RadioSubView)subView).itemCheck();
    }

    /**
     * Same checks for GRID_SELECTABLE_ITEM_LIST; each emission is a list of integer and string
     * pairs taken from the multi-choice adapter.
     */
    public Observable<List<Pair<Integer, String>>> gridItemSelect() {
        if (subView == null) {
            return null;
        }

        if (subView.getType() != SubView.GRID_SELECTABLE_ITEM_LIST) {
            throw new IllegalStateException("You must set GRID_SELECTABLE_ITEM_LIST for sub view to get grid item select events");
        }

        return ((SubView.GridSelectSubView)subView).itemSelect();
    }

    /**
     * The date stream is backed by a BehaviorSubject, so a subscriber added after build at once
     * receives the starting date published during initialize.
     */
    public Observable<String> dateSelect() {
        if (subView == null) {
            return null;
        }

        if (subView.getType() != SubView.DATE_PICKER) {
            throw new IllegalStateException("You must set DATE_PICKER for sub view to get date select changes");
        }

        return ((SubView.DatePicker)subView).dateSelect();
    }

    /**
     * Puts whichever view carries the positive text into progress mode 1, using the same
     * orientation swap as positiveClick; a missing view is skipped.
     */
    public void showPositiveButtonLoading() {
        if (buttonOrientation == 10002) {
            if (positiveButton != null) {
                positiveButton.switchProgressMode(1);
            }
        } else {
            if (negativeButton != null) {
                negativeButton.switchProgressMode(1);
            }
        }
    }

    /**
     * Same for the view carrying the negative text.
     */
    public void showNegativeButtonLoading() {
        if (buttonOrientation == 10002) {
            if (negativeButton != null) {
                negativeButton.switchProgressMode(1);
            }
        } else {
            if (positiveButton != null) {
                positiveButton.switchProgressMode(1);
            }
        }
    }

    /**
     * Acts only while that view's animation is running; it stops the animation and writes
     * positiveText back as its label. In horizontal mode the positive text lives on
     * negativeButton, hence the branch order.
     */
    public void stopPositiveButtonLoading() {
        if (buttonOrientation == 10002) {
            if (positiveButton != null && positiveButton.isAnimationRunning()) {
                positiveButton.stopAnimating();
                positiveButton.setText(positiveText);
            }
        } else {
            if (negativeButton != null && negativeButton.isAnimationRunning()) {
                negativeButton.stopAnimating();
                negativeButton.setText(positiveText);
            }
        }
    }

    /**
     * Counterpart for the negative text. In horizontal mode negativeText sits on positiveButton,
     * so that view is the one restored.
     */
    public void stopNegativeButtonLoading() {
        if (buttonOrientation == 10002) {
            if (negativeButton != null && negativeButton.isAnimationRunning()) {
                negativeButton.stopAnimating();
                negativeButton.setText(negativeText);
            }
        } else {
            if (positiveButton != null && positiveButton.isAnimationRunning()) {
                positiveButton.stopAnimating();
                positiveButton.setText(negativeText);
            }
        }
    }

    /**
     * Reads the platform dimen "status_bar_height" from the android package. getIdentifier returns
     * 0 when the name is unknown, hence the greater-than-zero check, and the result then stays 0.
     */
    public static int getStatusBarHeight(TallanoDialog self) {
        Resources resources = self.getContext().getResources();
        int result = 0;
        if (resources != null) {
            int resourceId = self.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = self.getContext().getResources().getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    public static void disablePositiveButton(TallanoDialog self) {
        // Guard: when vertical the positive button must exist, and when horizontal the negative
        // button must exist, which is the view carrying the positive text. Example: orientation
        // 10001 with negativeButton null makes the first clause true and the second false, so
        // nothing is disabled.
        if ((self.buttonOrientation != 10002 || self.positiveButton != null) && (self.buttonOrientation != 10001 || self.negativeButton != null)) {
            if (self.buttonOrientation == 10002) {
                self.positiveButton.setEnabled(false);
            } else {
                self.negativeButton.setEnabled(false);
            }
        }
    }

    public static void enablePositiveButton(TallanoDialog self) {
        // Same guard and view choice as disablePositiveButton, but it enables the view.
        if ((self.buttonOrientation != 10002 || self.positiveButton != null) && (self.buttonOrientation != 10001 || self.negativeButton != null)) {
            if (self.buttonOrientation == 10002) {
                self.positiveButton.setEnabled(true);
            } else {
                self.negativeButton.setEnabled(true);
            }
        }
    }

    /**
     * Before the window goes away, hides the soft keyboard for the search field if the current
     * layout contains one, while the field is still attached and its window token is valid. Any
     * exception is swallowed so the dismissal still happens.
     */
    @Override
    public void dismiss() {
        AppCompatEditText editText = findViewById(Id.sub_view_search_et);
        if (editText != null) {
            try {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            } catch (Exception ignore) {
            }
        }
        super.dismiss();
    }

    @Override
    public void show() {
        // Showing is skipped for an activity that is finishing, so no dialog window is added for
        // an activity that is going away.
        if (getContext() instanceof Activity && ((Activity)(getContext())).isFinishing()) {
            return;
        }
        super.show();

        if (getWindow() != null) {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set for the window to paint the status
            // bar colour given on the next line.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Each setter writes one field of the dialog created in the constructor and returns this, so
     * calls chain. build() reads those fields, so it must come last. Setters called after build
     * change fields but not views, except cancelable, which acts on the dialog at once.
     */
    public static class Builder {

        public TallanoDialog dialog;

        /**
         * Reads the bottomSheetDialogStyle attribute from the context theme. getResourceId yields
         * 0 when the attribute is unset, and that 0 goes to the dialog constructor as the theme.
         * The TypedArray is recycled once the id is read.
         */
        public Builder(@NonNull Context context) {
            Objects.requireNonNull(context, "Context must not be Null");

            TypedArray ta = context.obtainStyledAttributes(new int[]{Attr.bottomSheetDialogStyle});
            dialog = new TallanoDialog(context, ta.getResourceId(0, 0), null);
            ta.recycle();
        }

        @NonNull
        public Builder title(String title) {
            dialog.title = title;

            return this;
        }

        @NonNull
        public Builder title(@StringRes int titleId) {
            // The string resource is resolved at once, so an unknown id throws
            // Resources.NotFoundException here rather than in build.
            dialog.title = dialog.getContext().getString(titleId);

            return this;
        }

        @NonNull
        public Builder description(String description) {
            dialog.description = description;

            return this;
        }

        @NonNull
        public Builder description(@StringRes int descriptionId) {
            dialog.description = dialog.getContext().getString(descriptionId);

            return this;
        }

        @NonNull
        public Builder positiveBtnText(String txt) {
            dialog.positiveText = txt;

            return this;
        }

        @NonNull
        public Builder positiveBtnText(@StringRes int pbId) {
            dialog.positiveText = dialog.getContext().getString(pbId);

            return this;
        }

        @NonNull
        public Builder negativeBtnText(String txt) {
            dialog.negativeText = txt;

            return this;
        }

        @NonNull
        public Builder negativeBtnText(@StringRes int ntId) {
            dialog.negativeText = dialog.getContext().getString(ntId);

            return this;
        }

        @NonNull
        public Builder buttonOrientation(int orientation) {
            // Only 10001 and 10002 are acted on. Any other value leaves the button area
            // orientation as the layout sets it, and takes the horizontal (else) branches in the
            // click, loading and styling methods.
            dialog.buttonOrientation = orientation;

            return this;
        }

        @NonNull
        public Builder positiveBtnMode(int mode) {
            dialog.positiveBtnMode = mode;

            return this;
        }

        @NonNull
        public Builder negativeBtnMode(int mode) {
            dialog.negativeBtnMode = mode;

            return this;
        }

        @NonNull
        public Builder showOnBuild(boolean showOnBuild) {
            dialog.showOnBuild = showOnBuild;

            return this;
        }

        @NonNull
        public Builder subViewType(SubView dataSubView) {
            // The sub view's getType(), not its class, later chooses the layout and the
            // subscriptions in build.
            dialog.subView = dataSubView;

            return this;
        }

        @NonNull
        public Builder showDivider(boolean showDivider) {
            dialog.showDivider = showDivider;

            return this;
        }

        @NonNull
        public Builder showCancel(boolean showCancel) {
            dialog.showCancel = showCancel;

            return this;
        }

        @NonNull
        public Builder titleIcon(Drawable iconDrawable) {
            dialog.titleIconDrawable = iconDrawable;

            return this;
        }

        @NonNull
        public Builder titleIcon(@DrawableRes int iconId) {
            // AppCompatResources is used so vector drawable resources can load as well.
            if (dialog.getContext().getResources() != null) {
                dialog.titleIconDrawable = AppCompatResources.getDrawable(dialog.getContext(), iconId);
            }

            return this;
        }

        @NonNull
        public Builder titleIconTintColor(@ColorInt int tintColor) {
            dialog.titleIconTint = tintColor;

            return this;
        }

        @NonNull
        public Builder titleIconTintColorRes(@ColorRes int tintColorId) {
            if (dialog.getContext().getResources() != null) {
                // The colour is resolved now with the resources' getColor, without a theme.
                dialog.titleIconTint = dialog.getContext().getResources().getColor(tintColorId);
            }

            return this;
        }

        @NonNull
        public Builder cancelIconTintColor(@ColorInt int tintColor) {
            dialog.cancelIconTint = tintColor;

            return this;
        }

        @NonNull
        public Builder cancelIconTintColorRes(@ColorRes int tintColorId) {
            if (dialog.getContext().getResources() != null) {
                dialog.cancelIconTint = dialog.getContext().getResources().getColor(tintColorId);
            }

            return this;
        }

        @NonNull
        public Builder cancelable(boolean cancelable) {
            // The only setter that acts on the dialog directly instead of storing a field for
            // build.
            dialog.setCancelable(cancelable);

            return this;
        }

        @NonNull
        public TallanoDialog build() {
            // The default layout is kept when no sub view is set, and also for any type value the
            // switch below does not list, since the switch has no default branch.
            int layoutId = Layout.dialog_base_layout_without_sub_view;
            if (dialog.subView != null) {
                switch (dialog.subView.getType()) {
                    case SubView.ITEM_NONE:
                        layoutId = Layout.dialog_base_layout_without_sub_view;
                        break;

                    case SubView.ITEM_LIST:
                    case SubView.CLICKABLE_ITEM_LIST:
                    case SubView.RADIO_ITEM_LIST:
                    case SubView.GRID_SELECTABLE_ITEM_LIST:
                        layoutId = Layout.dialog_base_layout_with_sub_view_recycler;
                        break;

                    case SubView.CUSTOM_VIEW:
                        layoutId = Layout.dialog_base_layout;
                        break;

                    case SubView.DATE_PICKER:
                        layoutId = Layout.dialog_base_layout_with_sub_view_date_picker;
                        break;
                }
            }

            // Inflating the layout has to happen before every findViewById below; lookups for ids
            // the chosen layout lacks return null, which the later null checks allow for.
            dialog.setContentView(layoutId);

            dialog.rootLayout           = dialog.findViewById(Id.dialog_root_layout);
            dialog.titleIconView        = dialog.findViewById(Id.dialog_title_icon_iv);
            dialog.titleView            = dialog.findViewById(Id.dialog_title_tv);
            dialog.cancelButton         = dialog.findViewById(Id.dialog_title_cancel_ib);
            dialog.descriptionView      = dialog.findViewById(Id.dialog_desc_tv);
            // The frame is looked up only for CUSTOM_VIEW; list and picker types find their own
            // views through rootLayout.
            if (dialog.subView != null && dialog.subView.getType() == SubView.CUSTOM_VIEW) {
                dialog.subViewFrame = dialog.findViewById(Id.dialog_sub_view_frame);
            }
            dialog.buttonDivider        = dialog.findViewById(Id.dialog_button_area_divider);
            dialog.buttonArea           = dialog.findViewById(Id.dialog_button_area_frame);

            dialog.positiveButton       = dialog.findViewById(Id.dialog_button_first);
            dialog.negativeButton       = dialog.findViewById(Id.dialog_button_second);

            if (dialog.titleView != null) {
                dialog.titleView.setText(dialog.title);
            }

            if (dialog.titleIconDrawable != null && dialog.titleIconView != null) {
                dialog.titleIconView.setImageDrawable(dialog.titleIconDrawable);
                // The tint is applied only if set, that is, different from the zero placeholder.
                if (dialog.titleIconTint != placeholder &&
                    dialog.getContext().getResources() != null) {
                    dialog.titleIconView.setImageTintList(ColorStateList.valueOf(dialog.titleIconTint));
                }
                dialog.titleIconView.setVisibility(View.VISIBLE);
            }

            if (dialog.description != null && dialog.descriptionView != null) {
                dialog.descriptionView.setText(dialog.description);
                dialog.descriptionView.setVisibility(View.VISIBLE);
            }

            // The CUSTOM_VIEW type gets its frame. The others, or a custom view whose frame id is
            // missing, get rootLayout and look up their recycler or pickers by id inside it.
            if (dialog.subView != null) {
                if (dialog.subViewFrame != null) {
                    dialog.subView.initialize(dialog.subViewFrame);
                } else {
                    dialog.subView.initialize(dialog.rootLayout);
                }
            }

            // Has to come after initialize: the adapters are created there, and before that the
            // itemClick, itemCheck and itemSelect accessors return null. ITEM_LIST, CUSTOM_VIEW
            // and DATE_PICKER get no subscription here.
            if (dialog.subView != null) {
                if (dialog.subView.getType() == SubView.CLICKABLE_ITEM_LIST) {
                    Observable<Pair<Integer, String>> itemClickObservable =
                    ((SubView.ItemListSubView)dialog.subView).itemClick();
                    if (itemClickObservable != null && dialog.disposables != null) {
                        dialog.disposables.add(itemClickObservable.subscribe(new ResultDismissConsumer(dialog)));
                    }
                } else if (dialog.subView.getType() == SubView.RADIO_ITEM_LIST) {
                    Observable<Pair<Integer, String>> itemClickObservable =
                    ((SubView.RadioSubView)dialog.subView).itemCheck();
                    if (itemClickObservable != null && dialog.disposables != null) {
                        dialog.disposables.add(itemClickObservable.subscribe(new ResultActionConsumer(dialog)));
                    }
                } else if (dialog.subView.getType() == SubView.GRID_SELECTABLE_ITEM_LIST) {
                    Observable<List<Pair<Integer, String>>> itemClickObservable =
                    ((SubView.GridSelectSubView)dialog.subView).itemSelect();
                    if (itemClickObservable != null && dialog.disposables != null) {
                        dialog.disposables.add(itemClickObservable.subscribe(new SelectionListConsumer(dialog, false)));
                    }
                }
            }

            if (dialog.buttonArea != null) {
                // For an ItemListSubView the divider and button area are left as the layout
                // defines them. updatePositiveButton then styles nothing unless the layout already
                // shows the area.
                if (dialog.subView instanceof SubView.ItemListSubView) {
                    // Do Nothing!!
                } else {
                    if (dialog.buttonDivider != null) {
                        if (dialog.showDivider) {
                            dialog.buttonDivider.setVisibility(View.VISIBLE);
                        } else {
                            dialog.buttonDivider.setVisibility(View.INVISIBLE);
                        }
                    }
                    // Sets the LinearLayout orientation for the two codes; the area is then made
                    // visible, which updatePositiveButton and the block below check for.
                    if (dialog.buttonOrientation == 10001) {
                        dialog.buttonArea.setOrientation(LinearLayout.HORIZONTAL);
                    } else if (dialog.buttonOrientation == 10002) {
                        dialog.buttonArea.setOrientation(LinearLayout.VERTICAL);
                    }
                    dialog.buttonArea.setVisibility(View.VISIBLE);
                }
            }

            // The cancel icon is shown and tinted only when showCancel was set and the view exists
            // in the layout.
            if (dialog.showCancel) {
                if (dialog.cancelButton != null) {
                    if (dialog.cancelIconTint != placeholder &&
                        dialog.getContext().getResources() != null) {
                        dialog.cancelButton.setImageTintList(ColorStateList.valueOf(dialog.cancelIconTint));
                    }
                    dialog.cancelButton.setVisibility(View.VISIBLE);
                }
            }

            // Must run after the button area was made visible above, since updatePositiveButton
            // returns early when the area is not VISIBLE or positiveText is null.
            dialog.updatePositiveButton();

            // The negative-text button is styled only when the area is visible, the sub view is
            // not a clickable list and negativeText was set; otherwise it stays as the layout
            // defines it.
            if (dialog.buttonArea.getVisibility() == View.VISIBLE && (dialog.subView == null || dialog.subView.getType() != SubView.CLICKABLE_ITEM_LIST)) {
                if (dialog.negativeText != null) {
                    if (dialog.buttonOrientation == 10002) {
                        if (dialog.negativeButton != null) {
                            dialog.negativeButton.setBackgroundTintList(ColorStateList.valueOf(dialog.resolveButtonTint(dialog.negativeBtnMode)));
                            dialog.negativeButton.setStrokeColor(ColorStateList.valueOf(dialog.resolveButtonOutlineColor(dialog.negativeBtnMode)));
                            dialog.negativeButton.setStrokeWidth(dialog.resolveButtonOutlineWidth(dialog.negativeBtnMode));
                            dialog.negativeButton.setTextColor(dialog.resolveButtonTextColor(dialog.negativeBtnMode));
                            // Vertical stacking: gives this button a top margin of
                            // dialog_base_margin_standard.
                            LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams)dialog.negativeButton.getLayoutParams());

                            if (dialog.getContext().getResources() != null) {
                                layoutParams.topMargin = dialog.getContext().getResources().getDimensionPixelSize(Dimen.dialog_base_margin_standard);
                            }
                            dialog.negativeButton.setLayoutParams(layoutParams);
                            dialog.negativeButton.setText(dialog.negativeText);
                            dialog.negativeButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (dialog.positiveButton != null) {
                            dialog.positiveButton.setBackgroundTintList(ColorStateList.valueOf(dialog.resolveButtonTint(dialog.negativeBtnMode)));
                            dialog.positiveButton.setStrokeColor(ColorStateList.valueOf(dialog.resolveButtonOutlineColor(dialog.negativeBtnMode)));
                            dialog.positiveButton.setStrokeWidth(dialog.resolveButtonOutlineWidth(dialog.negativeBtnMode));
                            dialog.positiveButton.setTextColor(dialog.resolveButtonTextColor(dialog.negativeBtnMode));
                            LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams)dialog.positiveButton.getLayoutParams());
                            // With both buttons at width 0, the weights 1.2 here and 2 in
                            // updatePositiveButton split the row 1.2 to 2. The positive-text
                            // button therefore gets 2 / 3.2 = 62.5% of the width left after
                            // margins. The end margin here plus the start margin there form the
                            // gap between them.
                            layoutParams.weight = 1.2f;
                            layoutParams.width  = 0;
                            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;

                            if (dialog.getContext().getResources() != null) {
                                layoutParams.setMarginEnd(dialog.getContext().getResources().getDimensionPixelSize(Dimen.dialog_base_margin_small));
                            }
                            dialog.positiveButton.setLayoutParams(layoutParams);
                            dialog.positiveButton.setText(dialog.negativeText);
                            dialog.positiveButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // Shown here only if showOnBuild was set; otherwise the caller calls show() on the
            // returned dialog.
            if (dialog.showOnBuild) {
                dialog.show();
            }

            // Posting defers the PeekHeightUpdater until the root view's message queue runs it,
            // after the current work on the main thread; it is posted whether or not the dialog
            // was shown.
            dialog.rootLayout.post(new PeekHeightUpdater(dialog));

            // Each cancelClick() call builds a new stream; the second one is subscribed with a
            // DismissConsumer built on this dialog and kept in disposables.
            if (dialog.cancelClick() != null && dialog.disposables != null) {
                dialog.disposables.add(dialog.cancelClick().subscribe(new DismissConsumer(dialog)));
            }

            return dialog;
        }
    }

    /**
     * Maps a mode to a tint attribute: 2004 and 2008 normal, 2002 and 2006 secondary, 2003 and
     * 2007 error, 2009 disabled, anything else primary. The attribute is resolved with references
     * followed and value.data is taken as the colour, so it must resolve to a colour value. White
     * is returned when the theme is null or the attribute does not resolve.
     */
    public final int resolveButtonTint(int btnMode) {
        Resources.Theme theme = getContext().getTheme();
        int tintAttr          = 0;
        int resolvedColor     = Color.WHITE;

        if (theme == null) {
            return resolvedColor;
        }

        switch (btnMode) {
            case 2004:
            case 2008:
                tintAttr = Attr.normalDialogButtonTint;
                break;

            case 2002:
            case 2006:
                tintAttr = Attr.secondaryDialogButtonTint;
                break;

            case 2003:
            case 2007:
                tintAttr = Attr.errorDialogButtonTint;
                break;

            case 2009:
                tintAttr = Attr.disabledDialogButtonTint;
                break;

            default:
                tintAttr = Attr.primaryDialogButtonTint;
                break;
        }

        TypedValue value = new TypedValue();
        if (getContext().getTheme().resolveAttribute(tintAttr, value, true)) {
            resolvedColor = value.data;
        }

        return resolvedColor;
    }

    /**
     * Returns transparent for any mode outside the outlined range, so filled modes get an
     * invisible stroke. Within the range, 2008 uses the normal colour, 2006 secondary, 2007 error,
     * and 2005 falls to primary.
     */
    @ColorInt
    public final int resolveButtonOutlineColor(int buttonMode) {
        Resources.Theme theme = getContext().getTheme();
        int resolvedColor = Color.TRANSPARENT;

        if (theme == null) {
            return resolvedColor;
        }

        // outlined modes (2005 - 2008) get a stroke
        boolean requiresStroke = false;
        switch (buttonMode) {
            case 2005:
            case 2006:
            case 2007:
            case 2008:
                requiresStroke = true;
                break;

            default:
                requiresStroke = false;
        }

        int colorAttr = 0;
        if (requiresStroke) {
            switch (buttonMode) {
                case 2008:
                    colorAttr = Attr.normalDialogButtonOutlineColor;
                    break;

                case 2006:
                    colorAttr = Attr.secondaryDialogButtonOutlineColor;
                    break;

                case 2007:
                    colorAttr = Attr.errorDialogButtonOutlineColor;
                    break;

                default:
                    colorAttr = Attr.primaryDialogButtonOutlineColor;
            }

            TypedValue value = new TypedValue();
            if (getContext().getTheme().resolveAttribute(colorAttr, value, true)) {
                resolvedColor = value.data;
            }
        }

        return resolvedColor;
    }

    /**
     * Returns 0 pixels for modes that are not outlined. For outlined modes the attribute's
     * resourceId is read as a dimension resource, so the attribute must reference a dimen resource
     * rather than hold a literal size. Mode mapping as in resolveButtonOutlineColor.
     */
    public final int resolveButtonOutlineWidth(int buttonMode) {
        Resources.Theme theme = getContext().getTheme();
        int resolvedWidth     = 0;

        if (theme == null) {
            return resolvedWidth;
        }

        boolean requiresStroke = false;
        switch (buttonMode) {
            case 2005:
            case 2006:
            case 2007:
            case 2008:
                requiresStroke = true;
                break;

            default:
                requiresStroke = false;
        }

        int widthAttr = 0;
        if (requiresStroke && getContext().getResources() != null) {
            switch (buttonMode) {
                case 2008:
                    widthAttr = Attr.normalDialogButtonOutlineWidth;
                    break;

                case 2006:
                    widthAttr = Attr.secondaryDialogButtonOutlineWidth;
                    break;

                case 2007:
                    widthAttr = Attr.errorDialogButtonOutlineWidth;
                    break;

                default:
                    widthAttr = Attr.primaryDialogButtonOutlineWidth;
            }

            TypedValue value = new TypedValue();
            if (getContext().getTheme().resolveAttribute(widthAttr, value, true)) {
                resolvedWidth = getContext().getResources().getDimensionPixelSize(value.resourceId);
            }
        }

        return resolvedWidth;
    }

    /**
     * Same mode-to-attribute mapping as resolveButtonTint; black is returned when the theme is
     * null or the attribute does not resolve. Example: mode 2006 yields the secondary text colour,
     * while mode 0 yields the primary one.
     */
    @ColorInt
    public final int resolveButtonTextColor(int buttonMode) {
        Resources.Theme theme = getContext().getTheme();
        int textColorAttr     = 0;
        int resolvedColor     = Color.BLACK;
        if (theme == null) {
            return resolvedColor;
        }

        switch (buttonMode) {
            case 2004:
            case 2008:
                textColorAttr = Attr.normalDialogButtonTextColor;
                break;

            case 2002:
            case 2006:
                textColorAttr = Attr.secondaryDialogButtonTextColor;
                break;

            case 2003:
            case 2007:
                textColorAttr = Attr.errorDialogButtonTextColor;
                break;

            case 2009:
                textColorAttr = Attr.disabledDialogButtonTextColor;
                break;

            default:
                textColorAttr = Attr.primaryDialogButtonTextColor;
                break;
        }

        TypedValue value = new TypedValue();
        if (getContext().getTheme().resolveAttribute(textColorAttr, value, true)) {
            resolvedColor = value.data;
        }

        return resolvedColor;
    }

    /**
     * Styles and labels the positive-text button from positiveBtnMode: the first view when
     * vertical, the second with weight 2, width 0 and a start margin otherwise. It reads
     * buttonArea without a null check, so it is only usable after build has bound the views. It
     * can be called again after changing positiveText or positiveBtnMode to restyle.
     */
    public final void updatePositiveButton() {
        if (buttonArea.getVisibility() != View.VISIBLE) {
            return;
        }
        if (positiveText == null) {
            return;
        }

        if (buttonOrientation == 10002) {
            if (positiveButton != null) {
                positiveButton.setBackgroundTintList(ColorStateList.valueOf(resolveButtonTint(positiveBtnMode)));
                positiveButton.setStrokeColor(ColorStateList.valueOf(resolveButtonOutlineColor(positiveBtnMode)));
                positiveButton.setStrokeWidth(resolveButtonOutlineWidth(positiveBtnMode));
                positiveButton.setTextColor(resolveButtonTextColor(positiveBtnMode));
                positiveButton.setText(positiveText);
                positiveButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (negativeButton != null) {
                negativeButton.setBackgroundTintList(ColorStateList.valueOf(resolveButtonTint(positiveBtnMode)));
                negativeButton.setStrokeColor(ColorStateList.valueOf(resolveButtonOutlineColor(positiveBtnMode)));
                negativeButton.setStrokeWidth(resolveButtonOutlineWidth(positiveBtnMode));
                negativeButton.setTextColor(resolveButtonTextColor(positiveBtnMode));
                LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams)negativeButton.getLayoutParams());
                layoutParams.weight = 2;
                layoutParams.width  = 0;
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                if (getContext().getResources() != null) {
                    layoutParams.setMarginStart(getContext().getResources().getDimensionPixelSize(Dimen.dialog_base_margin_small));
                }

                negativeButton.setLayoutParams(layoutParams);
                negativeButton.setText(positiveText);
                negativeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Type codes 5001 to 5007 drive the layout choice and the stream accessors through the type
     * field, so that field must agree with the concrete subclass the casts expect. The base
     * getData returns null; a subclass provides data by overriding it.
     */
    public abstract static class SubView<T> {
        public static final int CLICKABLE_ITEM_LIST = 5003;
        public static final int CUSTOM_VIEW = 5007;
        public static final int DATE_PICKER = 5006;
        public static final int GRID_SELECTABLE_ITEM_LIST = 5005;
        public static final int ITEM_LIST = 5002;
        public static final int ITEM_NONE = 5001;
        public static final int RADIO_ITEM_LIST = 5004;

        public int type = ITEM_NONE;

        public int getType() {
            return type;
        }

        public T getData() {
            return null;
        }

        public abstract void initialize(ViewGroup parent);

        /**
         * Boolean data selects the year range: true gives the current year through ten years
         * ahead, while null or false gives 1300 through the current year.
         */
        public static class DatePicker extends SubView<Boolean> {
            public String[] monthNames;
            public int day;
            public int month;
            public int year;
            public List<String> years = new ArrayList<>();
            public List<String> days = new ArrayList<>();
            /**
             * BehaviorSubject keeps the latest published date and replays it to each new
             * subscriber.
             */
            public io.reactivex.subjects.BehaviorSubject<String> dateSubject = io.reactivex.subjects.BehaviorSubject.create();

            /**
             * Private, so instances can only be created by code inside TallanoDialog.
             */
            private DatePicker() {}

            // emits the selected date as year/month/day with two-digit month and day
            public final void publishDate() {
                if (dateSubject != null) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(DigitConverter.convertEnglishToArabic(String.valueOf(year)));
                    builder.append("/");
                    if (month < 10) {
                        builder.append(DigitConverter.convertEnglishToArabic("0"));
                    }
                    builder.append(DigitConverter.convertEnglishToArabic(String.valueOf(month)));
                    builder.append("/");
                    if (day < 10) {
                        builder.append(DigitConverter.convertEnglishToArabic("0"));
                    }
                    builder.append(DigitConverter.convertEnglishToArabic(String.valueOf(day)));
                    dateSubject.onNext(builder.toString());
                }
            }

            public Observable<String> dateSelect() {
                // hide() keeps subscribers from casting the stream back to the subject and pushing
                // values into it.
                return dateSubject.hide();
            }

            @Override
            public void initialize(ViewGroup group) {
                if (group != null && group.getContext() != null) {
                    PersianNumberPicker yearPicker = group.findViewById(Id.picker_first);
                    PersianNumberPicker monthPicker = group.findViewById(Id.picker_second);
                    PersianNumberPicker dayPicker = group.findViewById(Id.picker_third);
                    IranianCalendar calendar = new IranianCalendar();
                    int currentYear = calendar.getIranianYear();
                    int currentMonth = calendar.getIranianMonth();
                    int currentDay = calendar.getIranianDay();
                    int maxYear;
                    int minYear;
                    if (getData() != null && getData().booleanValue()) {
                        maxYear = currentYear + 10;
                        minYear = currentYear;
                    } else {
                        minYear = 1300;
                        maxYear = currentYear;
                    }
                    if (group.getContext().getResources() != null) {
                        monthNames = group.getContext().getResources().getStringArray(Array.month_list);
                    }
                    // All 31 day labels are built once. When the month listener lowers the maximum
                    // to 30, label 31 simply goes unused.
                    for (int i = 1; i <= 31; i++) {
                        days.add(DigitConverter.convertToCorrectLanguage(group.getContext(), String.valueOf(i)));
                    }
                    for (int i = minYear; i <= maxYear; i++) {
                        years.add(DigitConverter.convertToCorrectLanguage(group.getContext(), String.valueOf(i)));
                    }
                    // Blocking descendant focus keeps each picker's inner text field from taking
                    // focus, so values change only by scrolling.
                    yearPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    monthPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    dayPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    NumberPicker.OnValueChangeListener yearChangeListener = new NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                            if (picker == null) {
                                return;
                            }
                            if (picker == yearPicker) {
                                DatePicker.this.year = newVal;
                                DatePicker.this.publishDate();
                            }
                        }
                    };
                    // The month picker's values run 1 to 12 and index into the month name array
                    // set below.
                    NumberPicker.OnValueChangeListener monthChangeListener = new NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                            if (picker == null) {
                                return;
                            }
                            if (picker == monthPicker) {
                                // first six months have 31 days, the rest 30
                                if (newVal <= 6) {
                                    dayPicker.setMaxValue(31);
                                } else {
                                    // When the day was 31, the field is set to 30 before
                                    // setMaxValue lowers the picker, so the stored day stays in
                                    // step with the picker clamping its own value.
                                    if (dayPicker.getValue() == 31) {
                                        DatePicker.this.day = 30;
                                    }
                                    dayPicker.setMaxValue(30);
                                }
                                DatePicker.this.month = newVal;
                                DatePicker.this.publishDate();
                            }
                        }
                    };
                    NumberPicker.OnValueChangeListener dayChangeListener = new NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                            if (picker == null) {
                                return;
                            }
                            // Matches by view id, while the other two listeners compare
                            // references; either way only the day picker updates the day field.
                            if (picker.getId() == dayPicker.getId()) {
                                DatePicker.this.day = newVal;
                                DatePicker.this.publishDate();
                            }
                        }
                    };
                    yearPicker.setOnValueChangedListener(yearChangeListener);
                    monthPicker.setOnValueChangedListener(monthChangeListener);
                    dayPicker.setOnValueChangedListener(dayChangeListener);
                    // The range is set before the displayed values, and the years list holds
                    // exactly maxYear minus minYear plus one entries to match it.
                    yearPicker.setMinValue(minYear);
                    yearPicker.setMaxValue(maxYear);
                    if (years != null) {
                        yearPicker.setDisplayedValues(years.toArray(new String[years.size()]));
                    }
                    monthPicker.setMinValue(1);
                    monthPicker.setMaxValue(12);
                    if (monthNames != null) {
                        monthPicker.setDisplayedValues(monthNames);
                    }
                    dayPicker.setMinValue(1);
                    dayPicker.setMaxValue(31);
                    if (days != null) {
                        dayPicker.setDisplayedValues(days.toArray(new String[days.size()]));
                    }
                    // The pickers start at the year, month and day that IranianCalendar reports.
                    // The fields are assigned directly and published, so the subject holds the
                    // starting date before any user change.
                    yearPicker.setValue(currentYear);
                    monthPicker.setValue(currentMonth);
                    dayPicker.setValue(currentDay);
                    day = currentDay;
                    month = currentMonth;
                    year = currentYear;
                    publishDate();
                }
            }
        }

        /**
         * Two-column vertical grid backed by a MultiChoiceAdapter; multiSelect is passed to the
         * adapter and has to be set before build calls initialize. getData is passed as a raw
         * List.
         */
        public static class GridSelectSubView extends SubView<List<String>> {
            public MultiChoiceAdapter adapter;
            public boolean multiSelect = true;

            private GridSelectSubView() {}

            @Override
            public void initialize(ViewGroup group) {
                if (group != null && group.getContext() != null) {
                    adapter = new MultiChoiceAdapter((List) getData(), multiSelect);
                    GridLayoutManager manager = new GridLayoutManager(group.getContext(), 2, RecyclerView.VERTICAL, false);
                    RecyclerView view = group.findViewById(Id.sub_view_recycler);
                    view.setLayoutManager(manager);
                    view.setAdapter(adapter);
                }
            }

            /**
             * Null until initialize has created the adapter, which build does before it
             * subscribes.
             */
            public Observable<List<Pair<Integer, String>>> itemSelect() {
                if (adapter == null) {
                    return null;
                }
                return adapter.itemSelect();
            }
        }

        /**
         * Single-column vertical list of radio choices backed by a RadioChoiceAdapter; the stream
         * accessor is null before initialize.
         */
        public static class RadioSubView extends SubView<List<String>> {
            public RadioChoiceAdapter adapter;

            private RadioSubView() {}

            @Override
            public void initialize(ViewGroup group) {
                if (group != null && group.getContext() != null) {
                    adapter = new RadioChoiceAdapter((List) getData());
                    LinearLayoutManager manager = new LinearLayoutManager(group.getContext(), RecyclerView.VERTICAL, false);
                    RecyclerView view = group.findViewById(Id.sub_view_recycler);
                    view.setLayoutManager(manager);
                    view.setAdapter(adapter);
                }
            }

            public Observable<Pair<Integer, String>> itemCheck() {
                if (adapter == null) {
                    return null;
                }
                return adapter.itemCheck();
            }
        }

        /**
         * Used for both ITEM_LIST and CLICKABLE_ITEM_LIST types; the adapter is a
         * SingleChoiceAdapter built with a null second argument, and only the clickable type gets
         * its click stream subscribed in build.
         */
        public static class ItemListSubView extends SubView<List<String>> {
            public SingleChoiceAdapter adapter;

            private ItemListSubView() {}

            @Override
            public void initialize(ViewGroup group) {
                if (group != null && group.getContext() != null) {
                    adapter = new SingleChoiceAdapter((List) getData(), null);
                    LinearLayoutManager manager = new LinearLayoutManager(group.getContext(), RecyclerView.VERTICAL, false);
                    RecyclerView view = group.findViewById(Id.sub_view_recycler);
                    view.setLayoutManager(manager);
                    view.setAdapter(adapter);
                }
            }

            public Observable<Pair<Integer, String>> itemClick() {
                if (adapter == null) {
                    return null;
                }
                return adapter.itemClick();
            }
        }
    }
}
