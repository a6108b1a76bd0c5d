package app.ui.handlers;

import app.galdeto.passenger.R;

/**
 * Resource ids of the style type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class StyleRes {
    public static final int EditText_Charge = R.style.EditText_Charge;
    public static final int hsbpActiveStepTitleStyle = R.style.hsbpActiveStepTitleStyle;
    public static final int hsbpInActiveStepTitleStyle = R.style.hsbpInActiveStepTitleStyle;

    private StyleRes() {
    }
}
