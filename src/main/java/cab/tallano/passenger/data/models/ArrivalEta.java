/*
 * Holds two settings that Gson maps from the JSON keys reload_interval and is_enabled; a key
 * missing from the JSON leaves its field at the Java default of 0 or false.
 */
package cab.tallano.passenger.data.models;

import com.google.gson.annotations.SerializedName;

public class ArrivalEta {

    @SerializedName("reload_interval")
    private int reloadInterval;
    @SerializedName("is_enabled")
    private boolean isEnabled;

    public int getReloadInterval() {
        return reloadInterval;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) { isEnabled = enabled; }

    public void setReloadInterval(int reloadInterval) { this.reloadInterval = reloadInterval; }
}
