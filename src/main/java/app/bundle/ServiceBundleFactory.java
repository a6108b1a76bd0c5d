/*
 * Builds Android Bundles carrying a token, service id, payload and deep-link string plus the
 * current locale. Every service-specific builder starts from the shared base bundle, and the
 * hotel, flight and trip-room builders then add an app_version entry.
 */
package app.bundle;

import android.os.Bundle;

import app.deeplink.LocaleUtils;

public class ServiceBundleFactory {

    public static Bundle createBaseBundle(String token, int serviceId, String payload, String uriString) {
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        // The locale is read when the bundle is built, so the bundle keeps that value even if the
        // active locale changes later.
        bundle.putString("locale", LocaleUtils.getCurrentActiveLocaleString());
        bundle.putString("payload", payload);
        bundle.putString("deep_link", uriString);
        bundle.putInt("service_id", serviceId);
        return bundle;
    }

    public static Bundle createTallanoBoxBundle(String token, int serviceId, String payload, String uriString) {
        // Returns the base bundle as is, so this bundle has no app_version key.
        return createBaseBundle(token, serviceId, payload, uriString);
    }

    public static Bundle createHotelBundle(String token, int serviceId, String payload, String uriString) {
        Bundle bundle = createBaseBundle(token, serviceId, payload, uriString);
        bundle.putString("app_version", "1.1.0");
        return bundle;
    }

    public static Bundle createFlightBundle(String token, int serviceId, String payload, String uriString) {
        Bundle bundle = createBaseBundle(token, serviceId, payload, uriString);
        bundle.putString("app_version", "1.1.0");
        return bundle;
    }

    public static Bundle createTripRoomLauncherBundle(String token, int serviceId, String payload, String uriString) {
        Bundle bundle = createBaseBundle(token, serviceId, payload, uriString);
        bundle.putString("app_version", "1.1.0");
        return bundle;
    }
}
