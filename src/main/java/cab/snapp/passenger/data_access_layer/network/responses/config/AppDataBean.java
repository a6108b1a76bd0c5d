package cab.snapp.passenger.data_access_layer.network.responses.config;

import com.google.gson.annotations.SerializedName;

/** The "app_data" member of the config: where a newer app version is downloaded. */
public class AppDataBean {

    @SerializedName("update_uri")
    private String updateUri;

    public String getUpdateUri() {
        return updateUri;
    }
}
