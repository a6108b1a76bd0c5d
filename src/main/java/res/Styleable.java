/*
 * Gives the pin view short names for its styleable array and attribute indices. The view's
 * attribute-reading code uses these names instead of the app's R class.
 */
package res;

import app.galdeto.passenger.R;

/**
 * Styleable ids of the pin view; the values are the app's generated R ids.
 */
public final class Styleable {
    /**
     * This is the array passed to obtainStyledAttributes. The field refers to the same array
     * object as R.styleable, so writing into it would change what R holds.
     */
    public static final int[] PinAnimView = R.styleable.PinAnimView;
    /**
     * Each index below is a position in the array above. It is valid only for a TypedArray
     * obtained with that array, and read against any other array it would fetch an unrelated
     * attribute.
     */
    public static final int PinAnimView_pinDrawable = R.styleable.PinAnimView_pinDrawable;
    public static final int PinAnimView_pinText = R.styleable.PinAnimView_pinText;
    public static final int PinAnimView_pinTextColor = R.styleable.PinAnimView_pinTextColor;
    public static final int PinAnimView_pinTextSize = R.styleable.PinAnimView_pinTextSize;
    public static final int PinAnimView_pinContainerColor = R.styleable.PinAnimView_pinContainerColor;
    public static final int PinAnimView_pinDotColor = R.styleable.PinAnimView_pinDotColor;
    public static final int PinAnimView_pinShadowColor = R.styleable.PinAnimView_pinShadowColor;
    public static final int PinAnimView_pinVerticalLineColor = R.styleable.PinAnimView_pinVerticalLineColor;
    public static final int PinAnimView_pinCornerRadius = R.styleable.PinAnimView_pinCornerRadius;
    public static final int PinAnimView_pinStrokeWidth = R.styleable.PinAnimView_pinStrokeWidth;
    public static final int PinAnimView_pinContentPadding = R.styleable.PinAnimView_pinContentPadding;
    public static final int PinAnimView_pinAnimationDuration = R.styleable.PinAnimView_pinAnimationDuration;
    public static final int PinAnimView_pinAnimationEndCallbackDelay = R.styleable.PinAnimView_pinAnimationEndCallbackDelay;
    public static final int PinAnimView_pinAnimationState = R.styleable.PinAnimView_pinAnimationState;
    public static final int PinAnimView_pinTextMovingDirection = R.styleable.PinAnimView_pinTextMovingDirection;

    /**
     * There is a private constructor because the class only holds constants and is never created.
     */
    private Styleable() {
    }
}
