/*
 * A request model with three strings, each set once in the constructor and read back through
 * getters. Gson writes them under the snake-case keys named by their annotations.
 */
package cab.tallano.core.data.model.requests;

import com.google.gson.annotations.SerializedName;

import network.NetworkRequestModel;

/** Body of the config request: which app build and device asks, in which language. */
public class PassengerConfigRequest extends NetworkRequestModel {

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("os_version")
    private String osVersion;

    @SerializedName("locale")
    private String locale;

    /**
     * Values are stored as given. None is checked or trimmed.
     */
    public PassengerConfigRequest(String appVersion, String osVersion, String locale) {
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.locale = locale;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getLocale() {
        return locale;
    }
}
