package app.ui.handlers;

import app.galdeto.passenger.R;

/**
 * Resource ids of the dimen type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class DimenRes {
    public static final int indicator_view_item_margin = R.dimen.indicator_view_item_margin;
    public static final int indicator_view_item_size = R.dimen.indicator_view_item_size;

    private DimenRes() {
    }
}
