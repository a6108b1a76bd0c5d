/*
 * Maps each attr resource that this package's dialog widgets read to the app's generated R.attr
 * id, so code here names those attrs through Attr instead of R. The class holds only constants and
 * is never instantiated.
 */
package app.dialog;

import app.galdeto.passenger.R;

/**
 * Resource ids of the attr type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class Attr {
    /**
     * Each value equals the R.attr id of the same name, so renaming or removing that attr in the
     * resources breaks this line at compile time.
     */
    public static final int bottomSheetDialogStyle = R.attr.bottomSheetDialogStyle;
    public static final int dialogListItemSelectedIcon = R.attr.dialogListItemSelectedIcon;
    public static final int disabledDialogButtonTextColor = R.attr.disabledDialogButtonTextColor;
    public static final int disabledDialogButtonTint = R.attr.disabledDialogButtonTint;
    /**
     * The error, normal, primary and secondary button kinds each have the same four attrs: outline
     * color, outline width, text color and tint. The disabled kind above has only text color and
     * tint.
     */
    public static final int errorDialogButtonOutlineColor = R.attr.errorDialogButtonOutlineColor;
    public static final int errorDialogButtonOutlineWidth = R.attr.errorDialogButtonOutlineWidth;
    public static final int errorDialogButtonTextColor = R.attr.errorDialogButtonTextColor;
    public static final int errorDialogButtonTint = R.attr.errorDialogButtonTint;
    public static final int normalDialogButtonOutlineColor = R.attr.normalDialogButtonOutlineColor;
    public static final int normalDialogButtonOutlineWidth = R.attr.normalDialogButtonOutlineWidth;
    public static final int normalDialogButtonTextColor = R.attr.normalDialogButtonTextColor;
    public static final int normalDialogButtonTint = R.attr.normalDialogButtonTint;
    public static final int primaryDialogButtonOutlineColor = R.attr.primaryDialogButtonOutlineColor;
    public static final int primaryDialogButtonOutlineWidth = R.attr.primaryDialogButtonOutlineWidth;
    public static final int primaryDialogButtonTextColor = R.attr.primaryDialogButtonTextColor;
    public static final int primaryDialogButtonTint = R.attr.primaryDialogButtonTint;
    public static final int secondaryDialogButtonOutlineColor = R.attr.secondaryDialogButtonOutlineColor;
    public static final int secondaryDialogButtonOutlineWidth = R.attr.secondaryDialogButtonOutlineWidth;
    public static final int secondaryDialogButtonTextColor = R.attr.secondaryDialogButtonTextColor;
    public static final int secondaryDialogButtonTint = R.attr.secondaryDialogButtonTint;

    /**
     * The private constructor keeps this a holder of constants.
     */
    private Attr() {
    }
}
