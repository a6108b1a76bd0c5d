/*
 * Gson model holding an app key, channel, auth URL, cluster and enabled flag read from JSON. Each
 * value is exposed through a getter and setter that read and write the field directly.
 */
package cab.tallano.core.data.model;

import com.google.gson.annotations.SerializedName;

public class TallanoPusher {
    @SerializedName("app_key")
    private String appKey;

    @SerializedName("channel")
    private String channel;

    @SerializedName("auth_url")
    private String authUrl;

    /**
     * Initialised to true, so when Gson builds the object through the implicit no-args constructor
     * and is_enabled is missing, the flag stays true. An explicit false in the JSON still
     * overrides it.
     */
    @SerializedName("is_enabled")
    private boolean isEnabled = true;

    @SerializedName("cluster")
    private String cluster;

    public String getAppKey() {
        return appKey;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public String getChannel() {
        return channel;
    }

    public String getCluster() {
        return cluster;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCluster(String cluster) {
        this.cluster = cluster;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    /**
     * Labels the output Pusher rather than the class name. Each string field is quoted, so an
     * empty value shows as '' and a null one as 'null'.
     */
    @Override
    public String toString() {
        return "Pusher{" +
                "appKey='" + appKey + '\'' +
                ", channel='" + channel + '\'' +
                ", authUrl='" + authUrl + '\'' +
                ", isEnabled=" + isEnabled +
                ", cluster='" + cluster + '\'' +
                '}';
    }
}
