package app.deeplink2;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import android.content.Context;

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

    /** The app creates one; getInstance returns it from then on. */
    public ReportManagerHelper(Context context) {
        this.context = context;
        instance = this;
    }

    /** The helper the app created; null before that. */
    public static ReportManagerHelper getInstance() {
        return instance;
    }

    /** The passenger the reports are about; null when signed out or not yet known. */
    public void setUserProfile(ProfileResponse profile) {
        this.userProfile = profile;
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

    /**
     * Sends an event nested under the given root name. The app's metrics service is not in this
     * build: the event goes to the log (tag "Analytics").
     */
    public void sendNestedEventViaAppmetrica(String rootName, shared.json.AnalyticsEvent event) {
        android.util.Log.i("Analytics", rootName + " " + event);
    }

    /** The categories and events of the ride's analytics. */
    public static final class AnalyticsCategory {
        public static final String RIDE = "Ride";
    }

    /** Firebase events of the screens. */
    public static final class FirebaseEvent {
        public static final String FIND_DEST_SCREEN = "find_dest_screen";
        public static final String FIND_ORIGIN_SCREEN = "find_origin_screen";
    }

    public static final class AnalyticsEvent {
        public static final String REQUEST = "Request";
    }

    /** Logs an event of a category with its label (as the event's parameter) to Firebase Analytics. */
    public void sendFirebaseAnalyticsEvent(String category, String event, String label) {
        Bundle params = new Bundle();
        params.putString(event, label);
        reportFirebaseAnalyticsEvent(category, params);
    }

    /** Logs a named event with its parameters to Firebase Analytics when Firebase runs in this build. */
    public void reportFirebaseAnalyticsEvent(String eventName, Bundle params) {
        if (eventName == null || FirebaseApp.getApps(context).isEmpty()) {
            return;
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params);
    }

    /** Logs a named event to Firebase Analytics when Firebase runs in this build. */
    public void reportFirebaseAnalyticsEvent(String eventName) {
        if (eventName == null || FirebaseApp.getApps(context).isEmpty()) {
            return;
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, new Bundle());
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

    /** Sends the passenger's attributes under the token; without the attribution service, to the log. */
    public void sendUserAttributesViaAdjust(String token, String cellphone) {
        android.util.Log.i("Analytics", "attributes " + token);
    }
}
