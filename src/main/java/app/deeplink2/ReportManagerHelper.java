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

    public ProfileResponse getUserProfile() {
        return userProfile;
    }

    /** The passenger's latest credit, reported with the user's attributes. */
    public void setCreditResponse(CreditResponse creditResponse) {
        this.creditResponse = creditResponse;
    }

    public CreditResponse getCreditResponse() {
        return creditResponse;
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
}
