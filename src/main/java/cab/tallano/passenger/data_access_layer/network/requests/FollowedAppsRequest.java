/*
 * Request body holding a map from string keys to integers, sent as the JSON object profile_keys.
 */
package cab.tallano.passenger.data_access_layer.network.requests;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class FollowedAppsRequest extends BaseRequestModel {

    public FollowedAppsRequest() {
        super();
    }

    @SerializedName("profile_keys")
    private Map<String, Integer> profileKey;

    /**
     * Stores the caller's map reference itself, so later changes to that map show up in the
     * serialized body.
     */
    public void setStatuses(Map<String, Integer> profileKey) {
        this.profileKey = profileKey;
    }

    @Override
    public String toString() {
        // Labels the map statuses, matching the setter rather than the field or the JSON key.
        return "TallanoPassengerFollowedAppsRequest{" +
                "statuses=" + profileKey +
                '}';
    }
}
