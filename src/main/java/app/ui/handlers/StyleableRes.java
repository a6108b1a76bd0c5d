/*
 * Attribute ids for the horizontal step progress bar, copied from the R class: the int[] goes to
 * obtainStyledAttributes and the hspb indexes read the resulting TypedArray.
 */
package app.ui.handlers;

import app.galdeto.passenger.R;

/**
 * Resource ids of the styleable type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class StyleableRes {
    /**
     * The indexes below cover drawables for the active, inactive and background states and text
     * appearances for active and inactive titles; each is valid only with this array.
     */
    public static final int[] horizontalStepProgressBarOptions = R.styleable.horizontalStepProgressBarOptions;
    public static final int horizontalStepProgressBarOptions_hspbActiveStepDrawable = R.styleable.horizontalStepProgressBarOptions_hspbActiveStepDrawable;
    public static final int horizontalStepProgressBarOptions_hspbActiveStepTitleAppearance = R.styleable.horizontalStepProgressBarOptions_hspbActiveStepTitleAppearance;
    public static final int horizontalStepProgressBarOptions_hspbBackgroundDrawable = R.styleable.horizontalStepProgressBarOptions_hspbBackgroundDrawable;
    public static final int horizontalStepProgressBarOptions_hspbInActiveStepDrawable = R.styleable.horizontalStepProgressBarOptions_hspbInActiveStepDrawable;
    public static final int horizontalStepProgressBarOptions_hspbInActiveStepTitleAppearance = R.styleable.horizontalStepProgressBarOptions_hspbInActiveStepTitleAppearance;

    private StyleableRes() {
    }
}
