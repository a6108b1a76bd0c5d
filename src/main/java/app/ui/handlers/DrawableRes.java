/*
 * Drawable resource ids used by this package's widgets, copied from the generated R class so
 * widget code can refer to them here. Each field holds the same value as its R.drawable
 * counterpart, so any call that takes a drawable resource id accepts either.
 */
package app.ui.handlers;

import app.galdeto.passenger.R;

/**
 * Resource ids of the drawable type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class DrawableRes {
    /**
     * Usable wherever a drawable resource id is expected, such as setBackgroundResource; the value
     * is the id, not a loaded drawable.
     */
    public static final int bg_bottomsheet_dialog = R.drawable.bg_bottomsheet_dialog;
    public static final int ic_check_enabled = R.drawable.ic_check_enabled;
    public static final int ic_clear_edit_text = R.drawable.ic_clear_edit_text;
    public static final int ic_empty_field_edit_text = R.drawable.ic_empty_field_edit_text;
    /**
     * Each entry is its own resource; pairs such as the active and inactive step images are
     * separate ids, not states of one drawable.
     */
    public static final int ic_step_progress_active_step = R.drawable.ic_step_progress_active_step;
    public static final int ic_step_progress_inactive_step = R.drawable.ic_step_progress_inactive_step;
    public static final int ic_tallano_edittext_circle_disabled = R.drawable.ic_tallano_edittext_circle_disabled;
    public static final int ic_warning_edittext = R.drawable.ic_warning_edittext;
    public static final int indicator_view_bg_normal_item = R.drawable.indicator_view_bg_normal_item;
    public static final int indicator_view_bg_selected_item = R.drawable.indicator_view_bg_selected_item;
    public static final int selector_checkbox_rounded_green_blue_16dp = R.drawable.selector_checkbox_rounded_green_blue_16dp;
    public static final int selector_checkbox_rounded_green_blue_24dp = R.drawable.selector_checkbox_rounded_green_blue_24dp;
    public static final int selector_start_drawable = R.drawable.selector_start_drawable;
    public static final int shape_edittext_rounded_very_light_pink = R.drawable.shape_edittext_rounded_very_light_pink;
    public static final int shape_new_edittext_line_grayish_brown = R.drawable.shape_new_edittext_line_grayish_brown;
    public static final int shape_new_edittext_line_very_light_pink = R.drawable.shape_new_edittext_line_very_light_pink;
    public static final int shape_rounded_blue_bg = R.drawable.shape_rounded_blue_bg;
    public static final int shape_rounded_gray_bg = R.drawable.shape_rounded_gray_bg;

    /**
     * No instances: private constructor, constants only.
     */
    private DrawableRes() {
    }
}
