package app.deeplink;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import android.app.Application;
import android.content.Context;

import com.adjust.sdk.AdjustConfig;

import core.common.util.manager.analytics.event.EventSender;
import core.common.util.manager.analytics.tracker.AdjustTracker;
import core.common.util.manager.analytics.tracker.FirebaseTracker;
import core.common.util.manager.analytics.tracker.YandexTracker;

import cab.snapp.passenger.data_access_layer.network.responses.CreditResponse;
import cab.snapp.passenger.data_access_layer.network.responses.ProfileResponse;

/**
 * The app's analytics and report helper. The data layers hand it the signed-in passenger's
 * profile and credit, which the reports are made for; the reporting part of the app adds its
 * other members.
 */
public class ReportManagerHelper {

    private static volatile ReportManagerHelper instance;

    public final Context context;

    private volatile ProfileResponse userProfile;
    private volatile CreditResponse creditResponse;

    private final AdjustTracker adjustTracker;
    private final YandexTracker yandexTracker;
    /** Null when Firebase does not run in this build (its options are absent). */
    private final FirebaseTracker firebaseTracker;

    /** The app creates one; getInstance returns it from then on. It starts the trackers. */
    public ReportManagerHelper(Context context) {
        this.context = context;
        Application application = (Application) context.getApplicationContext();
        adjustTracker = new AdjustTracker().init(application, new AdjustConfig(application,
                application.getString(resources.R.string.analytics_attribution_token), AdjustConfig.ENVIRONMENT_PRODUCTION));
        yandexTracker = new YandexTracker().init(application, application.getString(resources.R.string.analytics_metrics_key), false);
        firebaseTracker = FirebaseApp.getApps(application).isEmpty() ? null : new FirebaseTracker().init(application);
        instance = this;
    }

    private static void send(EventSender sender) {
        if (sender != null) {
            sender.sendEvent();
        }
    }

    /** The helper the app created; null before that. */
    public static ReportManagerHelper getInstance() {
        return instance;
    }

    /** The passenger the reports are about; null when signed out or not yet known. */
    public void setUserProfile(ProfileResponse profile) {
        this.userProfile = profile;
        if (profile != null) {
            yandexTracker.setUserProfile(profile.getFullname(), profile.getCellphone(), profile.getCellphone());
        }
    }

    /** The passenger's latest credit, reported with the user's attributes. */
    public void setCreditResponse(CreditResponse creditResponse) {
        this.creditResponse = creditResponse;
    }

    /**
     * Reports the screen the passenger sees as a screen view to Firebase Analytics, when Firebase
     * runs in this build (its options are present).
     */
    public void reportScreenNameToFirebaseAndWE(Activity activity, String screenName) {
        if (activity == null || FirebaseApp.getApps(activity).isEmpty()) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getSimpleName());
        FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    /** Sends an event nested under the given root name to the metrics service. */
    public void sendNestedEventViaAppmetrica(String rootName, org.json.JSONObject event) {
        send(yandexTracker.getHandlerForEvent(new JsonEvent(rootName, event)));
    }

    /** Firebase events of the screens. */
    public static final class FirebaseEvent {
        public static final String FIND_DEST_SCREEN = "find_dest_screen";
        public static final String FIND_ORIGIN_SCREEN = "find_origin_screen";
    }

    /** Logs a named event to Firebase Analytics when Firebase runs in this build. */
    public void reportFirebaseAnalyticsEvent(String eventName) {
        if (eventName == null || firebaseTracker == null) {
            return;
        }
        send(firebaseTracker.getHandlerForEvent(new ParamsEvent(eventName, new Bundle())));
    }

    /**
     * The attribution token that a track id stands for. The attribution service and its token
     * table are not in this build, so no track id maps to a token.
     */
    public String convertTrackIdToAdjustToken(String trackId) {
        return null;
    }

    /** The signed-in passenger's phone number, or null before the profile is known. */
    public String getUserCellPhone() {
        ProfileResponse profile = userProfile;
        return profile != null ? profile.getCellphone() : null;
    }

    /** Whether the passenger's phone number is known (its profile has come). */
    public boolean hasUserPhoneProvided() {
        return getUserCellPhone() != null;
    }

    /** Attribution tokens of the user attributes sent through sendUserAttributesViaAdjust. */
    public static final class AdjustAttribute {
        public static final String REFERRAL_ITEM_CLICK = "referral_item_click";
        public static final String SIGN_UP = "sign_up";
        public static final String SIGN_UP_GHOST = "sign_up_ghost";
        public static final String FIRST_RIDE_VOUCHER = "first_ride_voucher";
        public static final String GENERAL_VOUCHER = "general_voucher";

        private AdjustAttribute() {
        }
    }

    /** The ride rating's event and its attributes, as the rating screen reports them. */
    public static final class RideRatingEvent {
        public static final String RATING = "Ride Rating";
        public static final String APP_LANGUAGE = "App Language";
        public static final String SEND_MOBILE_NUMBER = "send_mobile_number";
        public static final String CONFIRM_MOBILE_NUMBER = "confirm_mobile_number";
        public static final String VOUCHER_USED = "voucher_used";
        public static final String CANCEL_RIDE_IN_DRIVER_ARRIVED_STATE = "Cancel Ride In Driver Arrived State";
        public static final String CANCEL_RIDE_IN_DRIVER_ASSIGNED_STATE = "Cancel Ride In Driver Assigned State";
        public static final String PASSENGER_CANCELED = "Passenger Canceled";
    }

    public static final class RideRatingAttributes {
        public static final String RIDE_RATING_RATE_SCORE_ATTRIBUTE_LABEL = "Rate Score";
        public static final String RIDE_RATING_POSITIVE_REASONS_ATTRIBUTE_LABEL = "Positive Reasons";
        public static final String RIDE_RATING_NEGATIVE_REASONS_ATTRIBUTE_LABEL = "Negative Reasons";
    }

    /** Sends an event with attributes to the engagement service; it is not in this build, so to the log. */
    public void reportWebengageEvent(String eventName, java.util.Map<String, Object> attributes) {
        android.util.Log.i("Analytics", eventName + " " + attributes);
    }

    /** Sends the passenger's attributes to the attribution service as the event of the token. */
    public void sendUserAttributesViaAdjust(String token, String cellphone) {
        if (token == null) {
            return;
        }
        java.util.Map<String, String> properties = new java.util.HashMap<>();
        properties.put("cellphone", cellphone);
        send(adjustTracker.getHandlerForEvent(new PropertiesEvent(token, properties)));
    }

    /** Logs a named event with its parameters to Firebase Analytics when Firebase runs in this build. */
    public void reportFirebaseAnalyticsEvent(String eventName, Bundle params) {
        if (eventName == null || FirebaseApp.getApps(context).isEmpty()) {
            return;
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params == null ? new Bundle() : params);
    }

    /** Tracks a named event; the engagement SDK's tracking is not in this build, so it goes to the log. */
    public void reportWebengageEvent(String eventName) {
        android.util.Log.i("Analytics", "event " + eventName);
    }

    /** Logs an event of the category with the action and label to Firebase Analytics when Firebase runs in this build. */
    public void sendFirebaseAnalyticsEvent(String category, String action, String label) {
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("label", label);
        reportFirebaseAnalyticsEvent(category, params);
    }

    /** The event with a numeric value (a service type, a position). */
    public void sendFirebaseAnalyticsEvent(String category, String action, String label, int value) {
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("label", label);
        params.putInt("value", value);
        reportFirebaseAnalyticsEvent(category, params);
    }

    /** Categories and actions of the service-type footer's events. */
    public static final class EventCategory {
        public static final String NEW_UX = AnalyticsCategory.NEW_UX;
        public static final String UX = AnalyticsCategory.UX;

        private EventCategory() {
        }
    }

    public static final class EventAction {
        public static final String CLICK = AnalyticsEvent.CLICK;
        public static final String ALERT_CONFIRM_BEFORE_RIDE = "alert_confirm_before_ride";

        private EventAction() {
        }
    }

    /** Categories of the Firebase Analytics events sent through sendFirebaseAnalyticsEvent. */
    public static final class AnalyticsCategory {
        public static final String NEW_UX = "new_ux";
        public static final String RIDE = "Ride";
        public static final String UX = "UX";
        public static final String VOUCHER_USAGE = "voucher_usage";

        private AnalyticsCategory() {
        }
    }

    /** Actions of the Firebase Analytics events sent through sendFirebaseAnalyticsEvent. */
    public static final class AnalyticsAction {
        public static final String MAIN_PAGE_REGISTER_PHONE_NUMBER = "main_page_register_phone_number";

        private AnalyticsAction() {
        }
    }

    /** Names (and parameter names) of the Firebase Analytics events. */
    public static final class AnalyticsEvent {
        public static final String SIGNUP = "sign_up";
        public static final String REQUEST = "Request";
        public static final String CLICK = "Click";
        public static final String VOUCHER_TYPE = "voucher_type";
        public static final String SHOW_VOUCHER_VALID = "show_voucher_valid";
        public static final String SHOW_VOUCHER_ERROR = "show_voucher_error";
        public static final String ALERT_CONFIRMATION_FOR_CANCEL_RIDE = "alert_confirmation_for_cancel_ride";
        public static final String CANCEL = "Cancel";
        public static final String TARGET_BASED = "target_based";
        public static final String DIRECT_DISCOUNT = "direct_discount";
        public static final String RIDE_VOUCHER = "ride_voucher";
        public static final String DIFFERENT_VALUE_BASED = "different_value_based";
        public static final String GENERAL_VOUCHER = "general_voucher";
        // The voucher platform's events (PromotionsInteractor) and their parameter names.
        public static final String DISMISS = "dismiss";
        public static final String SCREEN_SWIPE = "screen_swipe";
        public static final String CROSS = "cross";
        public static final String GOTE_IT = "got_it";
        public static final String REWARD_TIME = "reward_time";
        public static final String TARGET_TIME = "target_time";
        public static final String VOUCHER_TAB = "voucher_tab";
        public static final String REWARD_TAB = "reward_tab";
        public static final String MORE_DETAIL_MODAL = "more_detail_modal";
        public static final String REWARD_TIME_MORE_DETAIL_MODAL = "reward_time_more_detail_modal";
        public static final String TARGET_TIME_MORE_DETAIL_MODAL = "target_time_more_detail_modal";
        public static final String REWARD_MORE_DETAILS = "reward_more_details";
        public static final String TARGET_MORE_DETAILS = "target_more_details";
        public static final String DIRECT_DISCOUNT_MORE_INFO_DETAILS = "direct_discount_more_info_details";
        public static final String COMPOUND_VOUCHER_DVB_MORE_DETAILS = "compound_voucher_dvb_more_details";
        public static final String COPY_CODE_MORE_DETAILS = "copy_code_more_details";
        public static final String COPY_REWARD_CODE = "copy_reward_code";
        public static final String COPY_VOUCHER_CODE = "copy_voucher_code";
        public static final String COPY_DIRECT_DISCOUNT_CODE = "copy_direct_discount_code";
        public static final String COPY_COMPOUND_VOUCHER_DVB_CODE = "copy_compound_voucher_dvb_code";

        private AnalyticsEvent() {
        }
    }
}
