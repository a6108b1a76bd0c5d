/*
 * Gson-mapped promotion block made of a list of service items and an enabled flag. The flag
 * defaults to true when the JSON omits it and can be switched off later through the setter.
 */
package cab.tallano.superapp.data.network.home;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PromotionSectionResponse {

    @SerializedName("items")
    private ArrayList<ServiceResponse> items;

    @SerializedName("enabled")
    private boolean enabled = true;

    public ArrayList<ServiceResponse> getItems() {
        return items;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
