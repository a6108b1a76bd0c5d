/*
 * Styleable ids for the XML attributes of several custom input and button widgets, taken from the
 * app's R class. Each int[] lists the attributes a widget reads; pass it to
 * obtainStyledAttributes, then read the TypedArray at the same-prefixed index constants. An index
 * belongs only to its own array, so mixing groups reads the wrong attribute.
 */
package app.ui.handlers;

import app.galdeto.passenger.R;

/**
 * Resource ids of the styleable type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class EditTextAttrs {
    /**
     * A one-attribute set; its only index is AnimatingArrow_animationDuration.
     */
    public static final int[] AnimatingArrow = R.styleable.AnimatingArrow;
    public static final int AnimatingArrow_animationDuration = R.styleable.AnimatingArrow_animationDuration;
    public static final int[] LoadingButton = R.styleable.LoadingButton;
    /**
     * The android_ prefix marks framework attributes (android:background, android:text) that the
     * widget reads through its own styleable, next to its custom lb attributes.
     */
    public static final int LoadingButton_android_background = R.styleable.LoadingButton_android_background;
    public static final int LoadingButton_android_text = R.styleable.LoadingButton_android_text;
    public static final int LoadingButton_lbLoading = R.styleable.LoadingButton_lbLoading;
    public static final int LoadingButton_lbTextFont = R.styleable.LoadingButton_lbTextFont;
    /**
     * Same pattern as LoadingButton: framework drawableStart and text alongside the custom
     * sdbTextFont.
     */
    public static final int[] StartDrawableButton = R.styleable.StartDrawableButton;
    public static final int StartDrawableButton_android_drawableStart = R.styleable.StartDrawableButton_android_drawableStart;
    public static final int StartDrawableButton_android_text = R.styleable.StartDrawableButton_android_text;
    public static final int StartDrawableButton_sdbTextFont = R.styleable.StartDrawableButton_sdbTextFont;
    /**
     * TextFieldLayout reads hint, IME options, input type and maximum length; these names carry no
     * prefix, unlike the et-prefixed tallanoEditText set below.
     */
    public static final int[] TextFieldLayout = R.styleable.TextFieldLayout;
    public static final int TextFieldLayout_hint = R.styleable.TextFieldLayout_hint;
    public static final int TextFieldLayout_imeOptions = R.styleable.TextFieldLayout_imeOptions;
    public static final int TextFieldLayout_inputType = R.styleable.TextFieldLayout_inputType;
    public static final int TextFieldLayout_maxLength = R.styleable.TextFieldLayout_maxLength;
    /**
     * This array and switchOptions start in lowercase because the generated names follow the
     * declared styleable names exactly, so code must use them as spelled.
     */
    public static final int[] checkboxOptions = R.styleable.checkboxOptions;
    public static final int checkboxOptions_cbStyle = R.styleable.checkboxOptions_cbStyle;
    /**
     * switchOptions holds separate checked and unchecked values for thumb border colour, thumb
     * colour, thumb icon and track colour, plus checked.
     */
    public static final int[] switchOptions = R.styleable.switchOptions;
    public static final int switchOptions_checked = R.styleable.switchOptions_checked;
    public static final int switchOptions_thumbCheckedBorderColor = R.styleable.switchOptions_thumbCheckedBorderColor;
    public static final int switchOptions_thumbCheckedColor = R.styleable.switchOptions_thumbCheckedColor;
    public static final int switchOptions_thumbCheckedIcon = R.styleable.switchOptions_thumbCheckedIcon;
    public static final int switchOptions_thumbUncheckedBorderColor = R.styleable.switchOptions_thumbUncheckedBorderColor;
    public static final int switchOptions_thumbUncheckedColor = R.styleable.switchOptions_thumbUncheckedColor;
    public static final int switchOptions_thumbUncheckedIcon = R.styleable.switchOptions_thumbUncheckedIcon;
    public static final int switchOptions_trackCheckedColor = R.styleable.switchOptions_trackCheckedColor;
    public static final int switchOptions_trackUncheckedColor = R.styleable.switchOptions_trackUncheckedColor;
    /**
     * The largest set; every index from etActiveColor to etTitle is read from the TypedArray of
     * this array only.
     */
    public static final int[] tallanoEditText = R.styleable.tallanoEditText;
    public static final int tallanoEditText_etActiveColor = R.styleable.tallanoEditText_etActiveColor;
    public static final int tallanoEditText_etApprovedColor = R.styleable.tallanoEditText_etApprovedColor;
    public static final int tallanoEditText_etBackgroundColor = R.styleable.tallanoEditText_etBackgroundColor;
    public static final int tallanoEditText_etClickableMode = R.styleable.tallanoEditText_etClickableMode;
    public static final int tallanoEditText_etColor = R.styleable.tallanoEditText_etColor;
    public static final int tallanoEditText_etEmptyColor = R.styleable.tallanoEditText_etEmptyColor;
    public static final int tallanoEditText_etError = R.styleable.tallanoEditText_etError;
    public static final int tallanoEditText_etErrorColor = R.styleable.tallanoEditText_etErrorColor;
    public static final int tallanoEditText_etGravity = R.styleable.tallanoEditText_etGravity;
    public static final int tallanoEditText_etHint = R.styleable.tallanoEditText_etHint;
    public static final int tallanoEditText_etHintColor = R.styleable.tallanoEditText_etHintColor;
    public static final int tallanoEditText_etImeOption = R.styleable.tallanoEditText_etImeOption;
    public static final int tallanoEditText_etInputType = R.styleable.tallanoEditText_etInputType;
    public static final int tallanoEditText_etMaxLength = R.styleable.tallanoEditText_etMaxLength;
    public static final int tallanoEditText_etMaxLine = R.styleable.tallanoEditText_etMaxLine;
    public static final int tallanoEditText_etSingleLine = R.styleable.tallanoEditText_etSingleLine;
    public static final int tallanoEditText_etText = R.styleable.tallanoEditText_etText;
    public static final int tallanoEditText_etTitle = R.styleable.tallanoEditText_etTitle;

    /**
     * Index names here start with a capital after the underscore (BackgroundColor, Hint) and have
     * no et prefix; they belong to this array alone.
     */
    public static final int[] TallanoClearableEditText = R.styleable.TallanoClearableEditText;
    public static final int TallanoClearableEditText_BackgroundColor = R.styleable.TallanoClearableEditText_BackgroundColor;
    public static final int TallanoClearableEditText_Color = R.styleable.TallanoClearableEditText_Color;
    public static final int TallanoClearableEditText_Hint = R.styleable.TallanoClearableEditText_Hint;
    public static final int TallanoClearableEditText_HintColor = R.styleable.TallanoClearableEditText_HintColor;
    public static final int TallanoClearableEditText_SingleLine = R.styleable.TallanoClearableEditText_SingleLine;
    public static final int TallanoClearableEditText_Text = R.styleable.TallanoClearableEditText_Text;
    /**
     * Not instantiable; the class only carries constants.
     */
    private EditTextAttrs() {
    }
}
