package app.ui.handlers;

import app.galdeto.passenger.R;

/**
 * Resource ids of the font type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class FontRes {
    public static final int cairo_bold = R.font.cairo_bold;
    public static final int cairo_light = R.font.cairo_light;
    public static final int cairo_regular = R.font.cairo_regular;
    public static final int cairo_semi_bold = R.font.cairo_semi_bold;

    private FontRes() {
    }
}
