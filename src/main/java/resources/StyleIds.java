package resources;

import app.galdeto.passenger.R;

/**
 * Resource ids of the style type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class StyleIds {
    public static final int Widget_UiKit_CheckableCell = R.style.Widget_UiKit_CheckableCell;

    private StyleIds() {
    }
}
