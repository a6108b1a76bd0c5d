package cab.snapp.passenger.data_access_layer.network.responses.config;

import com.google.gson.annotations.SerializedName;

/** The "app_data" member of the config: the app version the server supports and where to download it. */
public class AppDataBean {

    @SerializedName("update_uri")
    private String updateUri;

    @SerializedName("app_version")
    private String appVersion;

    public String getAppVersion() {
        return appVersion;
    }

    public String getUpdateUri() {
        return updateUri;
    }
}
