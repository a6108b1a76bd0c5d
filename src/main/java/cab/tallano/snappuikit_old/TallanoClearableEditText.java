/*
 * Wraps an edit text, a clear button, an underline and an error label in one ConstraintLayout
 * inflated from a layout resource. Each constructor first fills the hint, text, color and
 * single-line fields, either from styled attributes or fixed fallbacks, and then calls init, which
 * finds the children and applies those fields, so the fields must be set before init runs. A focus
 * listener thickens and recolors the underline, a text watcher swaps the clear button icon between
 * empty and non-empty states, and setError and resetError show or hide the error label.
 */
package cab.tallano.snappuikit_old;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.handlers.ColorRes;
import app.ui.handlers.DrawableRes;

public class TallanoClearableEditText extends ConstraintLayout {

    public String text, hint;
    public int textColor;
    public int hintColor;
    public int backgroundColor;
    public boolean singleLine;
    public AppCompatEditText editText;
    public AppCompatImageButton clearButton;
    public View underlineView;
    public AppCompatTextView errorTextView;

    /**
     * No attribute set exists here, so both colors get their fallback values before init applies
     * them; hint and text stay null.
     */
    public TallanoClearableEditText(Context context) {
        super(context);
        hintColor = Color.parseColor("#D6DADE");
        textColor = Color.parseColor("#344558");
        init(context);
    }

    public AppCompatEditText getEditText() {
        return editText;
    }

    public final void readAttributes(TypedArray attributes) {
        hint = attributes.getString(app.ui.handlers.EditTextAttrs.TallanoClearableEditText_Hint);
        text = attributes.getString(app.ui.handlers.EditTextAttrs.TallanoClearableEditText_Text);
        hintColor = attributes.getColor(app.ui.handlers.EditTextAttrs.TallanoClearableEditText_HintColor, Color.parseColor("#D6DADE"));
        textColor = attributes.getColor(app.ui.handlers.EditTextAttrs.TallanoClearableEditText_Color, Color.parseColor("#344558"));
        // The default is the field's current value, which is 0 on a freshly built instance.
        backgroundColor = attributes.getColor(app.ui.handlers.EditTextAttrs.TallanoClearableEditText_BackgroundColor, backgroundColor);
        singleLine = attributes.getBoolean(app.ui.handlers.EditTextAttrs.TallanoClearableEditText_SingleLine, false);
    }

    // 160 dpi is the baseline (mdpi) density
    public static float convertDpToPixel(float dp, Context context) {
        // Scales dp by densityDpi relative to 160; for example 2dp at 480 dpi gives 2 * 3 = 6
        // pixels.
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / 160.0F);
    }

    public final void init(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this layout makes the inflated children its own, so the findViewById calls
        // below search them directly.
        inflater.inflate(app.ui.handlers.LayoutRes.clearable_edit_text, this, true);

        final ConstraintLayout parentLayout = (ConstraintLayout) findViewById(app.ui.handlers.ViewIdRes.clearable_edit_text_parent_layout);
        editText = (AppCompatEditText) findViewById(app.ui.handlers.ViewIdRes.clearable_edit_text_main_edit_text);
        clearButton = (AppCompatImageButton) findViewById(app.ui.handlers.ViewIdRes.clearable_edit_text_main_image_button);
        underlineView = findViewById(app.ui.handlers.ViewIdRes.clearable_edit_text_underline_view);
        errorTextView = (AppCompatTextView) findViewById(app.ui.handlers.ViewIdRes.clearable_edit_text_error_text_view);


        editText.setTextColor(context.getResources().getColor(app.ui.handlers.ColorRes.carbon_grey));
        editText.setTextDirection(getTextDirection());
        editText.setLayoutDirection(getTextDirection());
        editText.setGravity(Gravity.START);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    underlineView.setBackgroundColor(context.getResources().getColor(ColorRes.carbon_grey));
                    ViewGroup.LayoutParams params = underlineView.getLayoutParams();
                    // The int cast truncates, so at 240 dpi the 1dp width of the unfocused branch
                    // becomes 1.5 and then 1 pixel.
                    params.height = (int) convertDpToPixel(2f, context);
                    underlineView.setLayoutParams(params);

                } else {
                    underlineView.setBackgroundColor(context.getResources().getColor(ColorRes.very_light_pink));
                    ViewGroup.LayoutParams params = underlineView.getLayoutParams();
                    params.height = (int) convertDpToPixel(1f, context);
                    underlineView.setLayoutParams(params);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text shows the empty-field icon and any text shows the clear icon; the
                // watcher is added before the setText call below, so the initial text already
                // picks the matching icon.
                if (editable == null) return;
                if (editable.toString().length() == 0) {
                    clearButton.setBackgroundResource(DrawableRes.ic_empty_field_edit_text);
                } else {
                    clearButton.setBackgroundResource(DrawableRes.ic_clear_edit_text);
                }
            }
        });

        // In the one-argument constructor no attributes are read, so hint and text are null and
        // both colors hold the fixed fallback colors. The textColor set below replaces the
        // carbon_grey color set above.
        editText.setHint(hint);
        editText.setText(text);
        editText.setHintTextColor(hintColor);
        editText.setTextColor(textColor);
        editText.setSingleLine(singleLine);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires the text watcher, which switches the button back to the
                // empty-field icon.
                editText.setText("");
            }
        });

    }

    /**
     * GONE also frees the label's space in the layout, unlike INVISIBLE.
     */
    public void resetError() {
        errorTextView.setText("");
        errorTextView.setVisibility(View.GONE);
    }

    /**
     * The label is made visible before its text is set, so even a null or empty error shows an
     * empty visible label.
     */
    public void setError(String error) {
        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(error);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * Attributes are read and the TypedArray recycled before init, because init applies the hint,
     * text, colors and single-line flag taken from them; absent hint or text attributes leave
     * those fields null.
     */
    public TallanoClearableEditText(Context context, AttributeSet set) {
        super(context, set);
        TypedArray array = context.obtainStyledAttributes(set, app.ui.handlers.EditTextAttrs.TallanoClearableEditText);
        readAttributes(array);
        array.recycle();
        init(context);
        // This repeats the hint init already set from the same field, so the shown hint is
        // unchanged.
        editText.setHint(hint);
    }

    public TallanoClearableEditText(Context context, AttributeSet set, int i) {
        super(context, set, i);
        // Passing i as defStyleAttr lets a theme style supply values the layout omits; no default
        // style resource is given.
        TypedArray array = context.obtainStyledAttributes(set, app.ui.handlers.EditTextAttrs.TallanoClearableEditText, i, 0);
        readAttributes(array);
        array.recycle();
        init(context);
        editText.setHint(hint);
    }
}
