package app.dialog;

import app.galdeto.passenger.R;

/**
 * Resource ids of the array type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class Array {
    public static final int month_list = R.array.month_list;

    private Array() {
    }
}
