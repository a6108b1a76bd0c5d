package app.injection;

import app.galdeto.passenger.R;

/**
 * View ids under the names the super-app profile menu and settings views look them up by; the
 * values are the app's generated R ids.
 */
public final class ViewIds {
    public static final int profile_menu_cancel_ib = R.id.profile_menu_cancel_ib;
    public static final int profile_menu_recycler = R.id.profile_menu_recycler;
    public static final int settings_recycler = R.id.settings_recycler;
    public static final int topBarLayout = R.id.topBarLayout;
    public static final int version_name_tv = R.id.version_name_tv;

    private ViewIds() {
    }
}
