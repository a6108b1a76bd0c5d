package app.deeplink2;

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
}
