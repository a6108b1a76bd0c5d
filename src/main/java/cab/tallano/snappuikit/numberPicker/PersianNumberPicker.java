/*
 * Extends the platform NumberPicker without changing how it is built: every constructor passes its
 * arguments straight to the matching NumberPicker constructor. Each of the three addView overloads
 * first lets NumberPicker add the child and then calls checkContext, so any check placed there
 * runs once per child, after the child is attached.
 */
package cab.tallano.snappuikit.numberPicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

public class PersianNumberPicker extends NumberPicker {

    public PersianNumberPicker(Context context) {
        super(context);
    }

    /**
     * Final, so subclasses cannot change what runs after each addView call.
     */
    public final void checkContext() {
        if (getContext()==null);
    }

    @Override
    public void addView(View view) {
        super.addView(view);
        checkContext();
    }

    public PersianNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersianNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams params) {
        super.addView(view, index, params);
        checkContext();
    }

    public PersianNumberPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams params) {
        super.addView(view, params);
        checkContext();
    }
}
