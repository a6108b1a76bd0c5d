/*
 * Reads the Google Maps API key once, at construction, from the app's manifest meta-data, and
 * getKey returns that stored value.
 */
package app.passenger.search.apikey;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Provides API key from manifest meta data
 */
public final class ManifestApiKeyProvider implements ApiKeyProvider {

    private static final String BUNDLE_KEY_GOOGLE_API = "com.google.android.geo.API_KEY";

    public final String key;

    public ManifestApiKeyProvider(Context context) {
        try {
            // getString with a null default gives null when the meta-data has no entry under that
            // name.
            this.key =
                    context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(BUNDLE_KEY_GOOGLE_API, null);
        } catch (PackageManager.NameNotFoundException e) {
            // The helper throws by itself; writing throw lets the compiler treat the final key as
            // assigned on every path.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getKey() {
        return key;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
