package app.dialog;

import app.galdeto.passenger.R;

/**
 * Resource ids of the dimen type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class Dimen {
    public static final int dialog_base_margin_medium = R.dimen.dialog_base_margin_medium;
    public static final int dialog_base_margin_small = R.dimen.dialog_base_margin_small;
    public static final int dialog_base_margin_standard = R.dimen.dialog_base_margin_standard;

    private Dimen() {
    }
}
