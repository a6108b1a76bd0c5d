/*
 * Holds the profile fields sent when signing up (email, full name and secure_id) plus client
 * credentials and a referrer. The three profile fields start null and the caller sets them. The
 * credentials come from NetworkHeaderConfigurator and the referrer defaults to "android", and each
 * can be overridden through its setter before the object is serialized.
 */
package cab.snapp.passenger.data_access_layer.network.requests.oauth;

import cab.snapp.passenger.data_access_layer.network.NetworkHeaderConfigurator;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

public class SignupProfileRequest extends BaseRequestModel {

    @SerializedName("email")
    private String email;
    @SerializedName("fullname")
    private String fullname;
    /**
     * Serialized under the secure_id key; nothing in this class produces or checks its value.
     */
    @SerializedName("secure_id")
    private String secureId;
    @SerializedName("client_id")
    private String setClientId = NetworkHeaderConfigurator.getClientId();
    @SerializedName("client_secret")
    private String setClientSecret = NetworkHeaderConfigurator.getClientSecret();
    @SerializedName("referrer")
    private String setReferrer = "android";

    public String getEmail() {
        return this.email;
    }

    public String getFullname() {
        return this.fullname;
    }

    public String getSecureId() {
        return this.secureId;
    }

    public String getSetClientId() {
        return this.setClientId;
    }

    public String getSetClientSecret() {
        return this.setClientSecret;
    }

    public String getSetReferrer() {
        return this.setReferrer;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setSecureId(String secureId) {
        this.secureId = secureId;
    }

    public void setSetClientId(String setClientId) {
        this.setClientId = setClientId;
    }

    public void setSetClientSecret(String setClientSecret) {
        this.setClientSecret = setClientSecret;
    }

    public void setSetReferrer(String setReferrer) {
        this.setReferrer = setReferrer;
    }

}
