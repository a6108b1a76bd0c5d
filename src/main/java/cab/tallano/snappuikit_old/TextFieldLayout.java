/*
 * A labelled text field that builds its label and edit box in code and shows the edit box only
 * while it is focused or holds text. The layout listens to its own edit text for focus changes and
 * text changes. Both paths go through updateView, which sets the background, the edit box
 * visibility and the label colour together. The typed value survives recreation in a Bundle next
 * to the parent state. A single optional listener registered with setOnFocus is told of each focus
 * change after the view has updated.
 */
package cab.tallano.snappuikit_old;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.ui.handlers.ColorRes;
import app.ui.handlers.DrawableRes;
import app.ui.handlers.EditTextAttrs;
import app.ui.handlers.FontRes;
import app.ui.handlers.StyleRes;
import app.ui.handlers.TextFieldClickListener;
import app.ui.animation.DimensionUtils;

public class TextFieldLayout extends LinearLayout implements View.OnFocusChangeListener, TextWatcher {

    public AppCompatEditText editText;
    public AppCompatTextView titleView;
    public OnFocusChangedListener focusListener;

    public TextFieldLayout(Context context) {
        super(context);
        init(null);
    }

    public TextFieldLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TextFieldLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * The padding is 16dp on the sides and 8dp top and bottom, converted to pixels. All children
     * are added in code, so init must finish before editText or titleView is touched.
     */
    public final void init(AttributeSet attrs) {
        setBackgroundResource(DrawableRes.shape_rounded_gray_bg);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(
                (int) DimensionUtils.convertDpToPixel(16F),
                (int) DimensionUtils.convertDpToPixel(8F),
                (int) DimensionUtils.convertDpToPixel(16F),
                (int) DimensionUtils.convertDpToPixel(8F)
        );

        LayoutTransition transition = new LayoutTransition();
        setLayoutTransition(transition);
        // LayoutTransition leaves CHANGING off by default. Enabling it also animates this layout's
        // own height when the edit box switches between GONE and VISIBLE.
        transition.enableTransitionType(LayoutTransition.CHANGING);

        setOnClickListener(new TextFieldClickListener(this));

        titleView = new AppCompatTextView(getContext());
        titleView.setIncludeFontPadding(false);
        titleView.setTypeface(ResourcesCompat.getFont(getContext(), FontRes.cairo_bold));
        titleView.setTextColor(ContextCompat.getColor(getContext(), ColorRes.silver_chalice));
        titleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

        addView(titleView);

        // The wrapper gives the edit box its theme without changing the theme of the layout's own
        // context.
        ContextThemeWrapper editTextTheme = new ContextThemeWrapper(getContext(), StyleRes.EditText_Charge);

        editText = new AppCompatEditText(editTextTheme);
        // It starts GONE, so at first only the label shows, and updateView reveals it later.
        editText.setVisibility(View.GONE);
        LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editText.setLayoutParams(editTextLayoutParams);
        editText.setIncludeFontPadding(false);
        editText.setBackground(null);
        editText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        editText.setPadding(0, 0, 0, 0);
        editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // This numeric type stays only when the view is built without attrs. With attrs, the
        // switch below replaces it, and an absent inputType attribute maps to plain text.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setOnFocusChangeListener(this);
        editText.addTextChangedListener(this);

        addView(editText);

        if (attrs != null) {
            final TypedArray attributes = getContext().obtainStyledAttributes(attrs, EditTextAttrs.TextFieldLayout);

            titleView.setText(attributes.getText(EditTextAttrs.TextFieldLayout_hint));
            // The length defaults to 100 when the attribute is absent. setFilters replaces any
            // filter array the themed edit text already had.
            int maxLength = attributes.getInteger(EditTextAttrs.TextFieldLayout_maxLength, 100);
            InputFilter[] inputFilters = new InputFilter[1];
            inputFilters[0] = new InputFilter.LengthFilter(maxLength);
            editText.setFilters(inputFilters);

            // Values 0 to 3 map to done, next, search and none, and a missing attribute gives 3,
            // which is none. Any other value leaves the IME options unchanged.
            switch (attributes.getInt(EditTextAttrs.TextFieldLayout_imeOptions, 3)) {
                case 0:
                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    break;
                case 1:
                    editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    break;
                case 2:
                    editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                    break;
                case 3:
                    editText.setImeOptions(EditorInfo.IME_ACTION_NONE);
                    break;
            }

            // A value outside 0 to 5 leaves the TYPE_CLASS_NUMBER that was set earlier. For
            // example, 5 gives multi-line plain text.
            switch (attributes.getInt(EditTextAttrs.TextFieldLayout_inputType, 0)) {
                case 0:
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
                case 1:
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    break;
                case 2:
                    editText.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                case 3:
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                case 4:
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case 5:
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    break;
            }
            attributes.recycle();
        }
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instance_state", super.onSaveInstanceState());
        bundle.putString("value", editText.getText() == null ? "" : editText.getText().toString());
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            editText.setText(bundle.getString("value"));
            updateView(false);
            state = bundle.getParcelable("instance_state");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        updateView(hasFocus);
        // Without setOnFocus no one is told.
        if (focusListener != null)
            focusListener.onFocusChanged(this, hasFocus);
    }

    /**
     * On focus the background turns blue and the label takes the primary colour. On blur the
     * background turns gray, the label turns silver and the edit box hides only if empty. For
     * example, blurring with "12" typed leaves it visible.
     */
    public void updateView(boolean hasFocus) {
        if (hasFocus) {
            setBackgroundResource(DrawableRes.shape_rounded_blue_bg);
            editText.setVisibility(View.VISIBLE);
            titleView.setTextColor(ContextCompat.getColor(getContext(), ColorRes.charge_primary_color));
        } else {
            setBackgroundResource(DrawableRes.shape_rounded_gray_bg);
            // A null Editable falls through to the visible branch.
            if (editText.getText() != null && editText.getText().toString().isEmpty()) {
                editText.setVisibility(View.GONE);
            } else {
                editText.setVisibility(View.VISIBLE);
            }

            titleView.setTextColor(ContextCompat.getColor(getContext(), ColorRes.silver_chalice));
        }
    }

    /**
     * Only one listener is kept, so a new call replaces the old one and null stops notifications.
     */
    public void setOnFocus(OnFocusChangedListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // do nothing
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This reacts only when the text becomes empty. Clearing the field while it is unfocused
        // hides the edit box, while clearing it during focus keeps the box visible.
        if (getEditText().getText().toString().isEmpty()) {
            updateView(getEditText().hasFocus());
        }
    }

    /**
     * The callback receives the TextFieldLayout itself, not the inner edit text.
     */
    public interface OnFocusChangedListener {
        void onFocusChanged(View view, boolean hasFocus);
    }
}
