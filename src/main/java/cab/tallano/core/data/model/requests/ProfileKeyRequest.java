/*
 * Request body holding one string sent under the JSON key profile_keys. The value can come from
 * the one-argument constructor, or from setProfileKey after the empty constructor.
 */
package cab.tallano.core.data.model.requests;

import com.google.gson.annotations.SerializedName;

import network.NetworkRequestModel;

public class ProfileKeyRequest extends NetworkRequestModel {

    @SerializedName("profile_keys")
    private String profileKey;

    public ProfileKeyRequest() {
    }

    public void setProfileKey(String key) {
        this.profileKey = key;
    }

    @Override
    public String toString() {
        return "ProfileKeyRequest{" + "profileKey='" + profileKey + '\'' + '}';
    }

    public ProfileKeyRequest(String Key) {
        this.profileKey = Key;
    }
}
