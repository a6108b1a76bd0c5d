/*
 * Builds a labelled text input by inflating a layout into this ConstraintLayout and driving its
 * edit text, title, info line, info icon and clear button. Each constructor reads the styled
 * attributes into public fields and only then calls init, which configures the children from those
 * fields, so that order must hold. Callers then restyle it through showInActive, showActive,
 * showError and the info methods. These change the edit text background, the title color, the info
 * line and the tint of a shared circle drawable at the edit text's end. Clickable mode turns the
 * input into a non-focusable tap target.
 */
package cab.tallano.snappuikit_old;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import app.ui.handlers.ClearTextClickListener;
import app.ui.handlers.ColorRes;
import app.ui.handlers.DrawableRes;
import app.ui.handlers.EditTextAttrs;
import app.ui.handlers.EditTextFocusListener;
import app.ui.handlers.EditTextTouchListener;
import app.ui.handlers.EditTextWatcher;
import app.ui.handlers.FontRes;
import app.ui.handlers.LayoutRes;
import app.ui.handlers.ViewIdRes;
import app.ui.handlers.edittext.EditTextClickListener;
import app.ui.handlers.edittext.EditTextValidator;

public class NewTallanoEditText extends ConstraintLayout implements View.OnClickListener {
    /**
     * Codes for the etImeOption attribute; init maps them to EditorInfo actions, and any other
     * value gets IME_ACTION_DONE.
     */
    public static final int IME_OPTION_DONE = 0;
    public static final int IME_OPTION_NEXT = 1;
    public static final int IME_OPTION_SEARCH = 2;
    public static final int IME_OPTION_NONE = 3;
    /**
     * Codes for the etInputType attribute; init maps them to InputType flags, and any other value
     * falls back to plain TYPE_CLASS_TEXT.
     */
    public static final int INPUT_TYPE_TEXT = 0;
    public static final int INPUT_TYPE_PASSWORD = 1;
    public static final int INPUT_TYPE_PHONE = 2;
    public static final int INPUT_TYPE_EMAIL = 3;
    public static final int INPUT_TYPE_NUMBER = 4;
    public static final int INPUT_TYPE_TEXT_MULTILINE = 5;
    /**
     * Codes for the etGravity attribute; any value init does not match, like the default, gives
     * Gravity.CENTER.
     */
    public static final int GRAVITY_CENTER = 0;
    public static final int GRAVITY_START = 1;
    public static final int GRAVITY_END = 2;
    public static final int GRAVITY_LEFT = 3;
    public static final int GRAVITY_RIGHT = 4;
    /**
     * Called from onClick when set; it is parked in detachedClickListener across a detach.
     */
    public EditTextClickListener tallanoEditTextClickListener;
    public EditTextValidator editTextValidator;
    public AppCompatEditText editText;
    public AppCompatTextView infoText;
    public AppCompatTextView titleView;
    public AppCompatImageView clearButton;
    public AppCompatImageView infoIcon;
    public String hint;
    /**
     * Initial text from the attribute only; getText() reads the live edit text, not this field.
     */
    public String text;
    public int hintColor;
    public int textColor;
    public int activeColor;
    public int emptyColor;
    public int errorColor;
    // -1 means no custom background color
    public int backgroundColor = -1;
    /**
     * True whenever the attribute is present, even when its value is -1. Opaque white, 0xFFFFFFFF,
     * is -1 as an int, so a white background could not be told apart from the unset value by the
     * color alone.
     */
    private boolean backgroundColorSet;
    public boolean errorShown = false;
    public String errorText;
    /**
     * One-shot message: showError() shows it in place of errorText and then clears it, so a later
     * bare showError() falls back to errorText.
     */
    public String pendingError;
    public int gravity;
    public String titleText;
    public boolean clickableMode;
    public boolean singleLine;
    public int imeOption;
    public int inputType;
    /**
     * Default 100; only a value of exactly 1 lets updateEllipsize change the edit text.
     */
    public int maxLines;
    /**
     * Applied once in init as a LengthFilter; later changes to this field do not re-filter the
     * input.
     */
    public int maxLength;
    public int approvedColor;

    /**
     * The edit text's own key listener, captured in init before updateEllipsize can set the edit
     * text's listener to null.
     */
    public KeyListener keyListener;
    /**
     * Hold the key listener and click listener while detached, since onDetachedFromWindow nulls
     * the live fields and onAttachedToWindow copies these back.
     */
    private KeyListener detachedKeyListener;
    private EditTextClickListener detachedClickListener;

    /**
     * A mutated copy of the circle resource, so setColorFilter on it does not tint other users of
     * the same drawable; it sits at the edit text's end.
     */
    public Drawable circleDrawable;

    /**
     * With no attribute set, readAttributes() still runs, so the fields take the attribute
     * defaults of 100 lines, 1000000 characters and the resource colors.
     */
    public NewTallanoEditText(Context context) {
        super(context);
        readAttributes(context.obtainStyledAttributes((AttributeSet) null, EditTextAttrs.tallanoEditText));
        init(context);
    }

    public NewTallanoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context.obtainStyledAttributes(attrs, EditTextAttrs.tallanoEditText));
        init(context);
    }

    public NewTallanoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // defStyleAttr lets a theme style supply attribute values; no default style resource is
        // given.
        readAttributes(context.obtainStyledAttributes(attrs, EditTextAttrs.tallanoEditText, defStyleAttr, 0));
        init(context);
    }

    /**
     * Delegates to the inner edit text; init uses this to attach its EditTextWatcher.
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }

    public EditTextClickListener getTallanoEditTextClickListener() {
        return tallanoEditTextClickListener;
    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * Runs only when the field is unfocused and limited to one line. A null key listener makes the
     * text non-editable, and END ellipsizing with horizontal scrolling shows long text cut with an
     * ellipsis. With the default maxLines of 100 nothing changes.
     */
    public final void updateEllipsize() {
        if (!editText.hasFocus() && maxLines == 1) {
            editText.setKeyListener(null);
            editText.setEllipsize(TextUtils.TruncateAt.END);
            editText.setHorizontallyScrolling(true);
        }
    }

    public void hideInfo() {
        infoIcon.setVisibility(View.GONE);
        infoText.setVisibility(View.GONE);
    }

    /**
     * Each read has a fallback: the resource colors, false for flags, 100 lines, 1000000
     * characters and the CENTER, DONE and TEXT codes. The background default is the field's
     * current value, -1 during construction. The array is recycled at the end, so it must not be
     * used afterwards.
     */
    public final void readAttributes(TypedArray typedArray) {
        hint = typedArray.getString(EditTextAttrs.tallanoEditText_etHint);
        text = typedArray.getString(EditTextAttrs.tallanoEditText_etText);
        hintColor = typedArray.getColor(EditTextAttrs.tallanoEditText_etHintColor, getResources().getColor(ColorRes.very_light_pink));
        textColor = typedArray.getColor(EditTextAttrs.tallanoEditText_etColor, getResources().getColor(ColorRes.grayish_brown));
        backgroundColor = typedArray.getColor(EditTextAttrs.tallanoEditText_etBackgroundColor, backgroundColor);
        backgroundColorSet = typedArray.hasValue(EditTextAttrs.tallanoEditText_etBackgroundColor);
        titleText = typedArray.getString(EditTextAttrs.tallanoEditText_etTitle);
        errorText = typedArray.getString(EditTextAttrs.tallanoEditText_etError);
        clickableMode = typedArray.getBoolean(EditTextAttrs.tallanoEditText_etClickableMode, false);
        singleLine = typedArray.getBoolean(EditTextAttrs.tallanoEditText_etSingleLine, false);
        maxLines = typedArray.getInt(EditTextAttrs.tallanoEditText_etMaxLine, 100);
        maxLength = typedArray.getInt(EditTextAttrs.tallanoEditText_etMaxLength, 1000000);
        gravity = typedArray.getInt(EditTextAttrs.tallanoEditText_etGravity, GRAVITY_CENTER);
        imeOption = typedArray.getInt(EditTextAttrs.tallanoEditText_etImeOption, IME_OPTION_DONE);
        inputType = typedArray.getInt(EditTextAttrs.tallanoEditText_etInputType, INPUT_TYPE_TEXT);
        errorColor = typedArray.getColor(EditTextAttrs.tallanoEditText_etErrorColor, getResources().getColor(ColorRes.red));
        approvedColor = typedArray.getColor(EditTextAttrs.tallanoEditText_etApprovedColor, getResources().getColor(ColorRes.green_blue));
        emptyColor = typedArray.getColor(EditTextAttrs.tallanoEditText_etEmptyColor, getResources().getColor(ColorRes.very_light_pink));
        activeColor = typedArray.getColor(EditTextAttrs.tallanoEditText_etActiveColor, getResources().getColor(ColorRes.grayish_brown));
        typedArray.recycle();
    }

    /**
     * Needs readAttributes to have filled the fields; it inflates with this as the root so the
     * children become part of this layout before they are looked up.
     */
    public final void init(Context context) {
        inflate(context, LayoutRes.edittext_layout_new, this);
        editText = (AppCompatEditText) findViewById(ViewIdRes.edittext_layout_edittext_inputData);
        infoText = (AppCompatTextView) findViewById(ViewIdRes.edittext_layout_textview_info);
        titleView = (AppCompatTextView) findViewById(ViewIdRes.edittext_layout_textview_title);
        clearButton = (AppCompatImageView) findViewById(ViewIdRes.edittext_layout_clear_button);
        infoIcon = (AppCompatImageView) findViewById(ViewIdRes.edittext_layout_info_icon);
        circleDrawable = getContext().getResources().getDrawable(DrawableRes.ic_tallano_edittext_circle_disabled).mutate();
        clearButton.setOnClickListener(new ClearTextClickListener(this));
        editText.setSingleLine(singleLine);
        editText.setMaxLines(maxLines);
        // Replaces any filters set in the layout XML with a single length limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Captured before enableClickMode and updateEllipsize run, so it holds the edit text's
        // original listener.
        keyListener = editText.getKeyListener();
        switch (imeOption) {
            case IME_OPTION_NEXT:
                editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                break;
            case IME_OPTION_SEARCH:
                editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                break;
            case IME_OPTION_NONE:
                editText.setImeOptions(EditorInfo.IME_ACTION_NONE);
                break;
            default:
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        switch (inputType) {
            case INPUT_TYPE_PASSWORD:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case INPUT_TYPE_PHONE:
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case INPUT_TYPE_EMAIL:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case INPUT_TYPE_NUMBER:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case INPUT_TYPE_TEXT_MULTILINE:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        switch (gravity) {
            case GRAVITY_START:
                editText.setGravity(Gravity.START);
                break;
            case GRAVITY_END:
                editText.setGravity(Gravity.END);
                break;
            case GRAVITY_RIGHT:
                editText.setGravity(Gravity.RIGHT);
                break;
            case GRAVITY_LEFT:
                editText.setGravity(Gravity.LEFT);
                break;
            default:
                editText.setGravity(Gravity.CENTER);
        }
        // Relative placement puts the circle on the trailing side, which flips in right-to-left
        // layouts; onAttachedToWindow reads it back from that slot.
        setEndDrawable(editText, circleDrawable);
        if (hint != null) {
            editText.setHint(hint);
        }

        TextView editText = this.editText;
        if (text != null) {
            // The initial text is set before the EditTextWatcher is added below, so that watcher
            // is not called for it.
            editText.setText(text);
        }
        this.editText.setHintTextColor(hintColor);
        this.editText.setTextColor(textColor);
        // Applied before updateEllipsize and the listeners, so the attribute-driven clickable
        // setup is in place first.
        if (clickableMode) {
            enableClickMode();
        }
        updateEllipsize();
        this.editText.setOnFocusChangeListener(new EditTextFocusListener(this));
        addTextChangedListener(new EditTextWatcher(this));
        TextView titleView = this.titleView;
        if (titleText != null) {
            titleView.setText(titleText);
        }
        // Every new widget starts in the inactive look, tinted with emptyColor unless a custom
        // background color is set.
        showInActive();
    }

    @Override
    public boolean isEnabled() {
        return editText.isEnabled();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void enableClickMode() {
        editText.setFocusable(false);
        if (backgroundColor != -1 || backgroundColorSet) {
            editText.setBackgroundColor(backgroundColor);
        } else {
            editText.setBackgroundResource(DrawableRes.shape_edittext_rounded_very_light_pink);
        }
        editText.setOnTouchListener(new EditTextTouchListener(this));
    }

    /**
     * Returns silently for a null view; the drawable replaces only the end slot, since the start,
     * top and bottom slots are passed as null.
     */
    public final void setEndDrawable(TextView editText, Drawable drawable) {
        if (editText == null) {
            return;
        }
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * Colors the title with activeColor and shows the icon and message. The font argument is a
     * font resource loaded through ResourcesCompat, and a null text keeps whatever message was
     * shown before.
     */
    public final void showInfo(String text, int textColor, int imageResource, int font) {
        infoText.setVisibility(View.GONE);
        infoIcon.setVisibility(View.GONE);
        titleView.setTextColor(activeColor);
        infoIcon.setVisibility(View.VISIBLE);
        infoText.setVisibility(View.VISIBLE);
        infoText.setTypeface(ResourcesCompat.getFont(getContext(), font));
        infoIcon.setImageResource(imageResource);
        TextView infoText1 = this.infoText;
        if (text != null) {
            infoText1.setText(text);
        }
        infoText.setTextColor(textColor);
        if (circleDrawable != null)
            setEndDrawable(editText, circleDrawable);
    }

    public int length() {
        return editText.length();
    }

    /**
     * Forwards the click only when a listener is set; with none it does nothing.
     */
    public void onClick(View v) {
        if (tallanoEditTextClickListener != null) {
            tallanoEditTextClickListener.onEditTextClicked();
        }
    }

    /**
     * After detaching, the child view fields and the listener are null. They are restored in
     * onAttachedToWindow() when the view is attached again.
     */
    @Override
    public void onDetachedFromWindow() {
        detachedKeyListener = keyListener;
        detachedClickListener = tallanoEditTextClickListener;
        // The layout's own click listener is cleared; the saved listener above is the widget's
        // callback, not this one.
        super.setOnClickListener(null);
        super.onDetachedFromWindow();
        if (editText != null) {
            editText = null;
        }
        if (infoText != null) {
            infoText = null;
        }
        if (titleView != null) {
            titleView = null;
        }
        if (clearButton != null) {
            clearButton = null;
        }
        if (infoIcon != null) {
            infoIcon = null;
        }
        if (tallanoEditTextClickListener != null) {
            tallanoEditTextClickListener = null;
        }
        if (circleDrawable != null) {
            circleDrawable = null;
        }
        keyListener = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only rebuilds after a detach cleared the fields; on the first attach editText is still
        // set from init and nothing changes.
        if (editText == null) {
            editText = (AppCompatEditText) findViewById(ViewIdRes.edittext_layout_edittext_inputData);
            infoText = (AppCompatTextView) findViewById(ViewIdRes.edittext_layout_textview_info);
            titleView = (AppCompatTextView) findViewById(ViewIdRes.edittext_layout_textview_title);
            clearButton = (AppCompatImageView) findViewById(ViewIdRes.edittext_layout_clear_button);
            infoIcon = (AppCompatImageView) findViewById(ViewIdRes.edittext_layout_info_icon);
            // Index 2 of the relative compound drawables is the end slot where the circle was
            // placed, so the same mutated, tinted drawable comes back. If that slot is empty it is
            // null, and the circle steps in the show methods are skipped.
            circleDrawable = editText.getCompoundDrawablesRelative()[2];
            keyListener = detachedKeyListener;
            tallanoEditTextClickListener = detachedClickListener;
        }
    }

    public void removeTextChangedListener(TextWatcher textWatcher) {
        editText.removeTextChangedListener(textWatcher);
    }

    public void setEditTextValidator(EditTextValidator editTextValidator) {
        this.editTextValidator = editTextValidator;
    }

    /**
     * Changes only the inner edit text, not this layout.
     */
    public void setEnabled(boolean enabled) {
        editText.setEnabled(enabled);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setTallanoEditTextClickListener(EditTextClickListener editTextClickListener) {
        tallanoEditTextClickListener = editTextClickListener;
        if (tallanoEditTextClickListener.editTextClickable()) {
            clickableMode = true;
            enableClickMode();
        }
    }

    /*
     * Sets the input text; null is ignored
     *   */
    public void setText(String text) {
        TextView editText = this.editText;
        if (text != null) {
            editText.setText(text);
        }
    }

    /**
     * Shows the clear button when the field holds text but never hides it; custom background
     * colors take the place of the tinted line.
     */
    public void showActive() {
        if (backgroundColor != -1 || backgroundColorSet) {
            editText.setBackgroundColor(backgroundColor);
        } else {
            editText.setBackgroundResource(DrawableRes.shape_new_edittext_line_grayish_brown);
            ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(activeColor));
        }
        if (editText.getText() != null && editText.getText().toString().length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        }
        if (circleDrawable != null)
            setEndDrawable(editText, circleDrawable);
    }

    /**
     * Sets errorShown, which nothing here resets. It shows the warning icon and message and tints
     * the line, the title and the circle with errorColor.
     */
    public void showError() {
        errorShown = true;

        infoIcon.setVisibility(View.VISIBLE);
        infoText.setVisibility(View.VISIBLE);

        if (backgroundColor != -1 || backgroundColorSet) {
            editText.setBackgroundColor(backgroundColor);
        } else {
            editText.setBackgroundResource(DrawableRes.shape_new_edittext_line_very_light_pink);
            ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(errorColor));
        }
        infoIcon.setImageResource(DrawableRes.ic_warning_edittext);
        // A message passed to showError(String) wins over the errorText attribute for this one
        // call.
        if (pendingError != null) {
            TextView infoText1 = infoText;
            if (pendingError != null) {
                infoText1.setText(pendingError);
            }
            pendingError = null;
        } else {
            TextView infoText1 = infoText;
            if (errorText != null) {
                infoText1.setText(errorText);
            }
        }
        titleView.setTextColor(errorColor);
        if (circleDrawable != null) {
            // The red tint stays on the circle drawable until the text changes or positive info is
            // shown.
            circleDrawable.setColorFilter(errorColor, PorterDuff.Mode.SRC_IN);
            setEndDrawable(editText, circleDrawable);
        }
    }

    /**
     * Resting look: the line is tinted with emptyColor unless a custom background color is set.
     */
    public void showInActive() {
        if(backgroundColor != -1 || backgroundColorSet) {
            editText.setBackgroundColor(backgroundColor);
        } else {
            editText.setBackgroundResource(DrawableRes.shape_new_edittext_line_very_light_pink);
            ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(emptyColor));
        }
        if(circleDrawable != null)
            setEndDrawable(editText, circleDrawable);
    }

    /**
     * Disables input and gives this whole layout a pale gray background from a color resource,
     * with a light gray title.
     */
    public void showInPale() {
        setEnabled(false);
        setBackgroundResource(ColorRes.pale_gray);
        titleView.setTextColor(ContextCompat.getColor(getContext(), ColorRes.gray_light));
    }

    /**
     * Shows the message in errorColor with the warning icon and regular font, without setting
     * errorShown.
     */
    public void showNegativeInfo(String info) {
        showInfo(info, errorColor, DrawableRes.ic_warning_edittext, FontRes.cairo_regular);
    }

    public void showPositiveInfo(String info) {
        // Gives the circle back the tint the text gives it (as the text watcher does), in place
        // of an error's red.
        if (circleDrawable != null)
            circleDrawable.setColorFilter(length() > 0 ? approvedColor : emptyColor, PorterDuff.Mode.SRC_IN);
        // The message uses activeColor with the check icon and semi-bold font; for example three
        // typed characters tint the circle approvedColor, an empty field emptyColor.
        showInfo(info, activeColor, DrawableRes.ic_check_enabled, FontRes.cairo_semi_bold);
    }

    /**
     * A null error leaves pendingError null, so the errorText attribute is shown instead.
     */
    public void showError(String error) {
        pendingError = error;
        showError();
    }
}
