/*
 * NumberPicker that sets one fixed font resource on each TextView child passed through its three
 * overridden addView overloads. Each override calls the superclass first, so the child is already
 * attached when applyPersianFont replaces its typeface. Children that are not TextViews pass
 * through unchanged. The font is looked up through ResourcesCompat again for every child that is
 * added.
 */
package cab.snapp.snappdialog.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.mqtt.dialog.R;

public class PersianNumberPicker extends NumberPicker {

    public PersianNumberPicker(Context context) {
        super(context);
    }

    public PersianNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersianNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PersianNumberPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns without change when there is no context, because the font lookup needs one.
     */
    public final void applyPersianFont(View view) {
        if (getContext() == null) {
            return;
        }
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(ResourcesCompat.getFont(getContext(), R.font.iran_sans_mobile_medium));
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        applyPersianFont(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        applyPersianFont(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        applyPersianFont(child);
    }
}
