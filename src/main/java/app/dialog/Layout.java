/*
 * Names the layout resources of the dialog package. Each constant holds the R.layout id of the
 * same name, covering base dialogs, list and grid items and title rows.
 */
package app.dialog;

import app.galdeto.passenger.R;

/**
 * Resource ids of the layout type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class Layout {
    /**
     * The dialog_base_layout entries cover the base layout and its variants: one with a
     * date-picker sub view, one with a recycler sub view and one without a sub view.
     */
    public static final int dialog_base_layout = R.layout.dialog_base_layout;
    public static final int dialog_base_layout_with_sub_view_date_picker = R.layout.dialog_base_layout_with_sub_view_date_picker;
    public static final int dialog_base_layout_with_sub_view_recycler = R.layout.dialog_base_layout_with_sub_view_recycler;
    public static final int dialog_base_layout_without_sub_view = R.layout.dialog_base_layout_without_sub_view;
    public static final int item_dialog_grid_list = R.layout.item_dialog_grid_list;
    public static final int item_dialog_list = R.layout.item_dialog_list;
    public static final int title_arrow_badge = R.layout.title_arrow_badge;
    public static final int title_arrow_title = R.layout.title_arrow_title;
    public static final int title_cell = R.layout.title_cell;
    public static final int title_checkbox = R.layout.title_checkbox;
    public static final int title_fab = R.layout.title_fab;
    public static final int title_price = R.layout.title_price;
    public static final int title_switch = R.layout.title_switch;

    /**
     * Private, so the holder is never instantiated.
     */
    private Layout() {
    }
}
