/*
 * Shows an alert panel by inflating a layout with a title, message, close icon and confirm button
 * into this ConstraintLayout, with a bottom-sheet background. Every constructor runs init, so the
 * child fields are set once construction ends. The setters only forward text, icons, colors and
 * click listeners to those children. The title icon goes on the leading side for the device
 * locale, and tinting works on whatever compound drawables the title holds, so setTitleIcon must
 * be called before setTitleIconTintColor.
 */
package cab.tallano.snappuikit_old;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.text.TextUtilsCompat;

import com.google.android.material.button.MaterialButton;

import app.ui.handlers.DrawableRes;
import app.ui.handlers.LayoutRes;
import app.ui.handlers.ViewIdRes;

import java.util.Locale;

public class TallanoAlertView extends ConstraintLayout {
    public MaterialButton confirmButton;
    public AppCompatTextView titleView;
    public ImageView closeIcon;
    public AppCompatTextView messageView;

    public TallanoAlertView(Context context) {
        super(context);
        init(context);
    }

    public TallanoAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TallanoAlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TallanoAlertView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void hideCloseButton() {
        closeIcon.setVisibility(GONE);
    }

    public void init(Context context) {
        // Attaching to this view makes the inflated children part of the alert before findViewById
        // looks them up.
        LayoutInflater.from(context).inflate(LayoutRes.view_tallano_alert, this, true);
        titleView = findViewById(ViewIdRes.title_tv);
        messageView = findViewById(ViewIdRes.message_tv);
        closeIcon = findViewById(ViewIdRes.close_icon_iv);
        confirmButton = findViewById(ViewIdRes.confirm_btn);
        setBackgroundResource(DrawableRes.bg_bottomsheet_dialog);
    }

    /**
     * Takes a drawable resource id, not a Drawable.
     */
    public void setCloseButtonIcon(int icon) {
        closeIcon.setImageResource(icon);
    }

    public void setConfirmButtonText(String text) {
        confirmButton.setText(text);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setOnCloseIconClickListener(OnClickListener listener) {
        closeIcon.setOnClickListener(listener);
    }

    public void setOnConfirmButtonClickListener(OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setTitleIcon(int resourceId) {
        Drawable image = ContextCompat.getDrawable(getContext(), resourceId);
        // Direction comes from the default locale rather than the view's resolved layout
        // direction: right-to-left puts the icon on the right, otherwise on the left.
        int direction = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
        boolean isRtl = direction == View.LAYOUT_DIRECTION_RTL;
        if (isRtl) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, image, null);
        } else {
            titleView.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
        }
    }

    /**
     * Takes a color resource id and tints each non-null compound drawable of the title; with no
     * icon set nothing changes.
     */
    public void setTitleIconTintColor(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        for (Drawable drawable : titleView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable, color);
                DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    /**
     * Takes a color resource id, resolved through ContextCompat, not a color value.
     */
    public void setTitleTextColor(int resourceId) {
        int color = ContextCompat.getColor(getContext(), resourceId);
        titleView.setTextColor(color);
    }
}
