package resources;

import app.galdeto.passenger.R;

/**
 * Resource ids of the id type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class ViewIds {
    public static final int caption_tv = R.id.caption_tv;
    public static final int cell_checkable_ib = R.id.cell_checkable_ib;
    public static final int dialog_root_layout = R.id.dialog_root_layout;
    public static final int divider = R.id.divider;
    public static final int label_tv = R.id.label_tv;
    public static final int main_icon_iv = R.id.main_icon_iv;
    public static final int over_line_tv = R.id.over_line_tv;
    public static final int title_tv = R.id.title_tv;

    private ViewIds() {
    }
}
