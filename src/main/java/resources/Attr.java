/*
 * Gives this package's widgets short names for theme attribute ids. They cover colours, spacing
 * steps, a corner radius, an elevation, text appearances and button, cell and alert-dialog styles.
 * Each value is an attribute id, not a resolved colour or size. Callers resolve it against the
 * current theme to get the actual value.
 */
package resources;

import app.galdeto.passenger.R;

/**
 * Resource ids of the attr type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class Attr {
    /**
     * An attr id names a theme slot rather than a value. Resolving it through the context's theme
     * yields whatever the current theme sets for it, so one id gives different dimensions or
     * colours under different themes.
     */
    public static final int buttonHeightSmall = R.attr.buttonHeightSmall;
    public static final int checkableCellStyle = R.attr.checkableCellStyle;
    public static final int colorOnSurface = R.attr.colorOnSurface;
    public static final int colorOnSurfaceWeak = R.attr.colorOnSurfaceWeak;
    public static final int colorPrimary = R.attr.colorPrimary;
    public static final int colorOnSurfaceMedium = R.attr.colorOnSurfaceMedium;
    public static final int colorSurface = R.attr.colorSurface;
    public static final int cornerRadiusSmall = R.attr.cornerRadiusSmall;
    public static final int elevationTiny = R.attr.elevationTiny;
    public static final int materialButtonStyle = R.attr.materialButtonStyle;
    public static final int materialButtonStyleSecondary = R.attr.materialButtonStyleSecondary;
    public static final int space4XLarge = R.attr.space4XLarge;
    public static final int spaceLarge = R.attr.spaceLarge;
    public static final int spaceXLarge = R.attr.spaceXLarge;
    public static final int spaceXSmall = R.attr.spaceXSmall;
    public static final int tallanoAlertDialogMaxWidth = R.attr.tallanoAlertDialogMaxWidth;
    public static final int tallanoAlertDialogMinWidth = R.attr.tallanoAlertDialogMinWidth;
    /**
     * This is a style reference that a dialog can use as its default style, so the two width
     * attributes above can be set inside that style rather than directly in the theme.
     */
    public static final int tallanoAlertDialogStyle = R.attr.tallanoAlertDialogStyle;
    public static final int textAppearanceBody2 = R.attr.textAppearanceBody2;
    public static final int textAppearanceSubtitle1 = R.attr.textAppearanceSubtitle1;
    public static final int textButtonStyleSecondary = R.attr.textButtonStyleSecondary;

    /**
     * There is a private constructor because the class only holds constants and is never created.
     */
    private Attr() {
    }
}
