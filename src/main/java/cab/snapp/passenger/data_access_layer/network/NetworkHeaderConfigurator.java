package cab.snapp.passenger.data_access_layer.network;

import app.injection.BuildConfig;

import java.util.HashMap;
import java.util.Locale;

/** Headers that every API request carries, and the OAuth client of this app. */
public final class NetworkHeaderConfigurator {

    private static final String CLIENT_ID = "android_passenger";
    private static final String CLIENT_SECRET = "passenger_client_secret";

    private NetworkHeaderConfigurator() {
    }

    /** A new map on each call, so callers may add to it. */
    public static HashMap<String, String> getPublicHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("X-App-Name", "passenger");
        headers.put("X-App-Version", BuildConfig.VERSION_NAME);
        headers.put("X-App-Version-Code", String.valueOf(BuildConfig.VERSION_CODE));
        headers.put("X-Platform", "android");
        headers.put("locale", Locale.getDefault().toLanguageTag());
        return headers;
    }

    public static String getClientId() {
        return CLIENT_ID;
    }

    public static String getClientSecret() {
        return CLIENT_SECRET;
    }
}
