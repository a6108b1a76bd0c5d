package app.ui.handlers;

import app.galdeto.passenger.R;

/**
 * Resource ids of the color type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class ColorRes {
    public static final int carbon_grey = R.color.carbon_grey;
    public static final int charge_primary_color = R.color.charge_primary_color;
    public static final int gray_light = R.color.gray_light;
    public static final int grayish_brown = R.color.grayish_brown;
    public static final int green_blue = R.color.green_blue;
    public static final int pale_gray = R.color.pale_gray;
    public static final int red = R.color.red;
    public static final int silver_chalice = R.color.silver_chalice;
    public static final int very_light_pink = R.color.very_light_pink;

    private ColorRes() {
    }
}
