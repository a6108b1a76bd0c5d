/*
 * Builds a checkbox whose button drawable is picked once, at construction, from an integer style
 * attribute. Every constructor passes its attribute set to applyAttributes, which stores the value
 * in checkboxStyle and sets a 24dp selector for 0 or a 16dp selector for 1.
 */
package cab.tallano.snappuikit_old;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.ui.handlers.DrawableRes;
import app.ui.handlers.EditTextAttrs;

/**
 * TallanoCheckBox extends AppCompatCheckBox and is a class to show snappcheckbox view.
 **/
public class TallanoCheckBox extends AppCompatCheckBox {

    public int checkboxStyle;
    public static final int  TYPE_MEDIUM = 0;
    public static final int  TYPE_SMALL = 1;

    public TallanoCheckBox(final Context context) {
        super(context);
        applyAttributes(null);
    }

    public TallanoCheckBox(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public TallanoCheckBox(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    public final void applyAttributes(AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, no cbStyle is found, so the
        // default 0 selects TYPE_MEDIUM.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, EditTextAttrs.checkboxOptions, 0, 0);
        int style = typedArray.getInt(EditTextAttrs.checkboxOptions_cbStyle, 0);
        this.checkboxStyle = style;
        typedArray.recycle();
        // Values other than 0 and 1 match no case and keep the drawable the superclass set.
        switch (style){
            case TYPE_MEDIUM:{  setButtonDrawable(DrawableRes.selector_checkbox_rounded_green_blue_24dp);break;}
            case TYPE_SMALL:{setButtonDrawable(DrawableRes.selector_checkbox_rounded_green_blue_16dp);break;}
        }


    }

    /**
     * Only the field changes here; the button drawable is not recomputed.
     */
    public void setStyle(int style){
        this.checkboxStyle=style;
    }

}
