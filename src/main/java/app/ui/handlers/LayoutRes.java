package app.ui.handlers;

import app.galdeto.passenger.R;

/**
 * Resource ids of the layout type, under the names this package's widgets use; the values are the
 * app's generated R ids.
 */
public final class LayoutRes {
    public static final int edittext_layout_new = R.layout.edittext_layout_new;
    public static final int tallano_animating_arrow_layout = R.layout.tallano_animating_arrow_layout;
    public static final int view_horizontal_step_progress_bar = R.layout.view_horizontal_step_progress_bar;
    public static final int view_loadin_button = R.layout.view_loadin_button;
    public static final int view_start_drawable_button = R.layout.view_start_drawable_button;
    public static final int view_tallano_alert = R.layout.view_tallano_alert;

    public static final int clearable_edit_text = R.layout.clearable_edit_text;
    private LayoutRes() {
    }
}
