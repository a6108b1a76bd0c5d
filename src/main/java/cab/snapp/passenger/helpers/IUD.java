package cab.snapp.passenger.helpers;

import app.injection.BuildConfig;
import cab.snapp.passenger.data_access_layer.network.responses.config.AppDataBean;
import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse;

/**
 * Decides from the config whether this build must be updated before use: the config's app data
 * names the app version the server supports and where to download it; a build older than that
 * version is no longer supported.
 */
public class IUD {

    /** True when the config asks for a version newer than this build and says where to get it. */
    public boolean IUDFU(ConfigResponse response) {
        AppDataBean appData = response == null ? null : response.getAppData();
        if (appData == null || appData.getUpdateUri() == null || appData.getAppVersion() == null) {
            return false;
        }
        return compare(appData.getAppVersion(), BuildConfig.VERSION_NAME) > 0;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        if (i >= parts.length) return 0;
        String digits = parts[i].replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
