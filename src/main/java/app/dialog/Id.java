/*
 * Gives the view ids that the dialog layouts and widgets look up a package-local name. Each
 * constant equals the app's R.id value of the same name, so callers in this package refer to Id
 * instead of R.
 */
package app.dialog;

import app.galdeto.passenger.R;

/**
 * Resource ids of the id type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class Id {
    /**
     * The dialog_ ids name parts of the base dialog. These are its root, its title row, its
     * description, its sub-view frame, and its button area with the first and second buttons and a
     * divider.
     */
    public static final int dialog_button_area_divider = R.id.dialog_button_area_divider;
    public static final int dialog_button_area_frame = R.id.dialog_button_area_frame;
    public static final int dialog_button_first = R.id.dialog_button_first;
    public static final int dialog_button_second = R.id.dialog_button_second;
    public static final int dialog_desc_tv = R.id.dialog_desc_tv;
    public static final int dialog_root_layout = R.id.dialog_root_layout;
    public static final int dialog_sub_view_frame = R.id.dialog_sub_view_frame;
    public static final int dialog_title_cancel_ib = R.id.dialog_title_cancel_ib;
    public static final int dialog_title_icon_iv = R.id.dialog_title_icon_iv;
    public static final int dialog_title_tv = R.id.dialog_title_tv;
    /**
     * The item_dialog_ ids are the views of one list or grid row. Their names match the
     * item_dialog_list and item_dialog_grid_list entries in Layout.
     */
    public static final int item_dialog_grid_list_tv = R.id.item_dialog_grid_list_tv;
    public static final int item_dialog_list_divider = R.id.item_dialog_list_divider;
    public static final int item_dialog_list_iv = R.id.item_dialog_list_iv;
    public static final int item_dialog_list_main_layout = R.id.item_dialog_list_main_layout;
    public static final int item_dialog_list_rb = R.id.item_dialog_list_rb;
    public static final int item_dialog_list_tv = R.id.item_dialog_list_tv;
    /**
     * picker_first to picker_third are three picker views. sub_view_recycler and
     * sub_view_search_et are a sub view's list and search field.
     */
    public static final int picker_first = R.id.picker_first;
    public static final int picker_second = R.id.picker_second;
    public static final int picker_third = R.id.picker_third;
    public static final int sub_view_recycler = R.id.sub_view_recycler;
    public static final int sub_view_search_et = R.id.sub_view_search_et;
    /**
     * The title_ ids share their prefix with the title_ layouts in Layout. Like the ids above,
     * each equals the R.id of the same name.
     */
    public static final int title_arrow_badge_tv = R.id.title_arrow_badge_tv;
    public static final int title_arrow_ib = R.id.title_arrow_ib;
    public static final int title_arrow_title_tv = R.id.title_arrow_title_tv;
    public static final int title_cb = R.id.title_cb;
    public static final int title_cell_caption_tv = R.id.title_cell_caption_tv;
    public static final int title_cell_iv = R.id.title_cell_iv;
    public static final int title_cell_subtype_frame = R.id.title_cell_subtype_frame;
    public static final int title_cell_title_tv = R.id.title_cell_title_tv;
    public static final int title_currency_tv = R.id.title_currency_tv;
    public static final int title_fab = R.id.title_fab;
    public static final int title_price_tv = R.id.title_price_tv;
    public static final int title_switch = R.id.title_switch;

    /**
     * Not instantiable; only the static ids are used.
     */
    private Id() {
    }
}
