/*
 * Wraps one profile key string for a request body, and toString prints it quoted inside the class
 * name.
 */
package cab.tallano.passenger.data_access_layer.network.requests;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

public class ProfileKeyRequest extends BaseRequestModel {
    /**
     * A single string goes out under the plural key profile_keys, and it stays null when the
     * no-argument constructor is used.
     */
    @SerializedName("profile_keys")
    private String profileKey;

    public ProfileKeyRequest() {
    }

    public ProfileKeyRequest(String profileKey) {
        this.profileKey = profileKey;
    }

    public void setProfileKey(String profileKey) {
        this.profileKey = profileKey;
    }

    @Override
    public String toString() {
        return "ProfileKeyRequest{" +
                "profileKey='" + profileKey + '\'' +
                '}';
    }
}
