/*
 * Request body whose only field is a map from string keys to integers, which Gson writes as a JSON
 * object under profile_keys.
 */
package cab.tallano.core.data.model.requests;

import com.google.gson.annotations.SerializedName;

import network.NetworkRequestModel;

import java.util.Map;

public class FollowedAppsRequest extends NetworkRequestModel {

    @SerializedName("profile_keys")
    private Map<String, Integer> profileKey;

    public FollowedAppsRequest() {
    }

    /**
     * Keeps a reference to the caller's map, so later changes to that map show up when the body is
     * serialized.
     */
    public void setStatuses(Map<String, Integer> AppMap) {
        this.profileKey = AppMap;
    }

    @Override
    public String toString() {
        return "FollowedAppsRequest{" + "statuses=" + profileKey + '}';
    }
}
