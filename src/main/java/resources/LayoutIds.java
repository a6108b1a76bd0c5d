package resources;

import app.galdeto.passenger.R;

/**
 * Resource ids of the layout type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class LayoutIds {
    public static final int layout_cell_checkbox_large = R.layout.layout_cell_checkbox_large;

    private LayoutIds() {
    }
}
