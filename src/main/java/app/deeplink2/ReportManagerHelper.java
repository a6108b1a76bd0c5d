package app.deeplink2;

import cab.snapp.passenger.data_access_layer.network.responses.ProfileResponse;

/**
 * The app's analytics and report helper. The data layers hand it the signed-in passenger's
 * profile, which the reports are made for; the reporting part of the app adds its other members.
 */
public class ReportManagerHelper {

    private volatile ProfileResponse userProfile;

    /** The passenger the reports are about; null when signed out or not yet known. */
    public void setUserProfile(ProfileResponse profile) {
        this.userProfile = profile;
    }

    public ProfileResponse getUserProfile() {
        return userProfile;
    }
}
