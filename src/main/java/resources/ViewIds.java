package resources;

import app.galdeto.passenger.R;

/**
 * Resource ids of the id type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class ViewIds {
    public static final int dialog_root_layout = R.id.dialog_root_layout;

    private ViewIds() {
    }
}
