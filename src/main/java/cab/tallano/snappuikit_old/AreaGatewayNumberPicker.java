/*
 * Adapts the platform NumberPicker so that any EditText child it receives gets a stored Typeface
 * and cannot take focus. The two addView overloads that take LayoutParams reload the cairo_bold
 * font into the typeface field before styling. The single-argument overload styles with whatever
 * the field holds at that moment.
 */
package cab.tallano.snappuikit_old;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.core.content.res.ResourcesCompat;

import app.ui.handlers.FontRes;

public final class AreaGatewayNumberPicker extends NumberPicker {

    public Typeface typeface;

    public AreaGatewayNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Non-EditText children pass through untouched. Turning focus off on the EditText stops the
     * value from being focused for editing.
     */
    public final void styleEditText(View view) {
        if (view instanceof EditText) {
            EditText firstCurrency = (EditText) view;
            firstCurrency.setTypeface(typeface);
            firstCurrency.setFocusable(false);
        }
    }

    @Override
    public void addView(View child) {
        // Uses the current field value without loading a font, so it may be null if no other path
        // has set it yet.
        super.addView(child);
        styleEditText(child);
    }

    public final Typeface getType() {
        return typeface;
    }


    public final void setType(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams layoutParams) {
        super.addView(child, index, layoutParams);
        // Overwrites any typeface given through setType, so that value lasts only until the next
        // addView with LayoutParams.
        typeface = ResourcesCompat.getFont(getContext(), FontRes.cairo_bold);
        styleEditText(child);

    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams layoutParams) {
        super.addView(child, layoutParams);
        typeface = ResourcesCompat.getFont(getContext(), FontRes.cairo_bold);
        styleEditText(child);
    }
}
