/*
 * Holds int constants, one per layout id, each set from the generated R class under the identical
 * name. The unit views read these static fields instead of R directly. The class holds no state
 * and cannot be instantiated.
 */
package app.injection;

import app.galdeto.passenger.R;

/**
 * View ids under the names the unit views look them up by; the values are the app's generated R ids.
 */
public final class ViewIds {
    /**
     * Each value is the R id of the same name. Renaming or removing that id in the resources stops
     * this class from compiling, rather than failing a lookup at runtime.
     */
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
    /**
     * Field names keep the resource's own spelling, whether snake_case or camelCase, because each
     * must match its R.id entry.
     */
    public static final int profile_menu_cancel_ib = R.id.profile_menu_cancel_ib;
    public static final int profile_menu_recycler = R.id.profile_menu_recycler;
    public static final int safetyCancel = R.id.safetyCancel;
    public static final int settings_recycler = R.id.settings_recycler;
    public static final int shareTrip = R.id.shareTrip;
    public static final int topBarLayout = R.id.topBarLayout;
    public static final int version_name_tv = R.id.version_name_tv;
    public static final int viewPager = R.id.viewPager;
    // svc: the service-type footer
    public static final int connection_error_group = R.id.connection_error_group;
    /**
     * The fields after the svc comment follow the same rule as those above it.
     */
    public static final int item_service_type_shimmer1 = R.id.item_service_type_shimmer1;
    public static final int item_service_type_shimmer2 = R.id.item_service_type_shimmer2;
    public static final int ride_options_group = R.id.ride_options_group;
    public static final int view_cab_service_type_action_button = R.id.view_cab_service_type_action_button;
    public static final int view_cab_service_type_categories_background = R.id.view_cab_service_type_categories_background;
    public static final int view_cab_service_type_categories_tab_layout = R.id.view_cab_service_type_categories_tab_layout;
    public static final int view_cab_service_type_categories_view_pager = R.id.view_cab_service_type_categories_view_pager;
    public static final int view_cab_service_type_expand_view = R.id.view_cab_service_type_expand_view;
    public static final int view_cab_service_type_mapbox_copyright_tv = R.id.view_cab_service_type_mapbox_copyright_tv;
    public static final int view_cab_service_type_options_button_container = R.id.view_cab_service_type_options_button_container;
    public static final int view_cab_service_type_options_button_counter = R.id.view_cab_service_type_options_button_counter;
    public static final int view_cab_service_type_options_shimmer_item = R.id.view_cab_service_type_options_shimmer_item;
    public static final int view_cab_service_type_promo_button_container = R.id.view_cab_service_type_promo_button_container;
    public static final int view_cab_service_type_promo_check_iv = R.id.view_cab_service_type_promo_check_iv;
    public static final int view_cab_service_type_service_types_tooltips_layout = R.id.view_cab_service_type_service_types_tooltips_layout;
    public static final int view_cab_service_type_shimmer_frame_layout = R.id.view_cab_service_type_shimmer_frame_layout;
    public static final int view_cab_service_type_tabs_shimmer_item = R.id.view_cab_service_type_tabs_shimmer_item;
    public static final int extra_info_text = R.id.extra_info_text;
    public static final int primary_price = R.id.primary_price;
    public static final int secondary_price = R.id.secondary_price;
    public static final int item_service_type_desc_textview = R.id.item_service_type_desc_textview;
    public static final int item_service_type_icon_imageview = R.id.item_service_type_icon_imageview;
    public static final int item_service_type_name_textview = R.id.item_service_type_name_textview;
    public static final int item_service_type_root = R.id.item_service_type_root;
    public static final int item_service_type_surge_or_discount_icon_imageview = R.id.item_service_type_surge_or_discount_icon_imageview;
    public static final int service_type_price_view = R.id.service_type_price_view;
    public static final int category_item_service_type_shimmer1 = R.id.category_item_service_type_shimmer1;
    public static final int category_item_service_type_shimmer2 = R.id.category_item_service_type_shimmer2;
    public static final int serviceTypes_recycler_view = R.id.serviceTypes_recycler_view;
    public static final int view_cab_service_type_category_shimmer = R.id.view_cab_service_type_category_shimmer;
    public static final int btn_confirm = R.id.btn_confirm;
    public static final int iv_icon = R.id.iv_icon;
    public static final int tv_message = R.id.tv_message;
    public static final int tv_title = R.id.tv_title;

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private ViewIds() {
    }
}
