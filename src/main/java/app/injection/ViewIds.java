package app.injection;

import app.galdeto.passenger.R;

/**
 * View ids under the names the unit views look them up by; the values are the app's generated R ids.
 */
public final class ViewIds {
    public static final int ambulanceGroup = R.id.ambulanceGroup;
    public static final int callEmsButton = R.id.callEmsButton;
    public static final int callSafetyTeamButton = R.id.callSafetyTeamButton;
    public static final int callSupport = R.id.callSupport;
    public static final int callSupportBack = R.id.callSupportBack;
    public static final int callTallanoSupport = R.id.callTallanoSupport;
    public static final int circleIndicatorView = R.id.circleIndicatorView;
    public static final int educationalContent = R.id.educationalContent;
    public static final int nextImageView = R.id.nextImageView;
    public static final int nextImageViewLayout = R.id.nextImageViewLayout;
    public static final int nextItemText = R.id.nextItemText;
    public static final int onboardingCancel = R.id.onboardingCancel;
    public static final int profile_menu_cancel_ib = R.id.profile_menu_cancel_ib;
    public static final int profile_menu_recycler = R.id.profile_menu_recycler;
    public static final int safetyCancel = R.id.safetyCancel;
    public static final int settings_recycler = R.id.settings_recycler;
    public static final int shareTrip = R.id.shareTrip;
    public static final int topBarLayout = R.id.topBarLayout;
    public static final int version_name_tv = R.id.version_name_tv;
    public static final int viewPager = R.id.viewPager;

    private ViewIds() {
    }
}
