/*
 * View ids used by this package's widgets, mirrored from the app's R class. Each value is the R.id
 * constant, so findViewById with either name returns the same view.
 */
package app.ui.handlers;

import app.galdeto.passenger.R;

/**
 * Resource ids of the id type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class ViewIdRes {
    /**
     * Plain ids; they find a view only in a hierarchy inflated from a layout that declares them.
     */
    public static final int arrow = R.id.arrow;
    public static final int btn = R.id.btn;
    public static final int circle_view = R.id.circle_view;
    public static final int close_icon_iv = R.id.close_icon_iv;
    public static final int confirm_btn = R.id.confirm_btn;
    public static final int cover = R.id.cover;
    /**
     * The edittext_layout_ ids share a prefix and are kept together, as are the toolbar_ and
     * clearable_edit_text_ groups below.
     */
    public static final int edittext_layout_clear_button = R.id.edittext_layout_clear_button;
    public static final int edittext_layout_edittext_inputData = R.id.edittext_layout_edittext_inputData;
    public static final int edittext_layout_info_icon = R.id.edittext_layout_info_icon;
    public static final int edittext_layout_textview_info = R.id.edittext_layout_textview_info;
    public static final int edittext_layout_textview_title = R.id.edittext_layout_textview_title;
    public static final int iv_start_icon = R.id.iv_start_icon;
    public static final int loading = R.id.loading;
    public static final int message_tv = R.id.message_tv;
    public static final int step_progressbar = R.id.step_progressbar;
    public static final int title_tv = R.id.title_tv;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_action = R.id.toolbar_action;
    public static final int toolbar_back_iv = R.id.toolbar_back_iv;
    public static final int toolbar_back_layout = R.id.toolbar_back_layout;
    public static final int toolbar_title = R.id.toolbar_title;
    /**
     * tv_title and title_tv are distinct ids despite the similar names; looking up one never finds
     * a view tagged with the other.
     */
    public static final int tv_title = R.id.tv_title;

    public static final int clearable_edit_text_error_text_view = R.id.clearable_edit_text_error_text_view;
    public static final int clearable_edit_text_main_edit_text = R.id.clearable_edit_text_main_edit_text;
    public static final int clearable_edit_text_main_image_button = R.id.clearable_edit_text_main_image_button;
    public static final int clearable_edit_text_parent_layout = R.id.clearable_edit_text_parent_layout;
    public static final int clearable_edit_text_underline_view = R.id.clearable_edit_text_underline_view;
    /**
     * Constants only; the private constructor blocks instances.
     */
    private ViewIdRes() {
    }
}
