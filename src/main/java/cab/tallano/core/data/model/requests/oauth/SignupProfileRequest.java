/*
 * Body for creating a profile through the OAuth flow. Gson writes client_id, client_secret,
 * referrer, email, fullname and secure_id. Only referrer has a default, android, and the other
 * five stay null until their setters run. Nothing here checks that a value is present before the
 * body is sent.
 */
package cab.tallano.core.data.model.requests.oauth;

import com.google.gson.annotations.SerializedName;

import network.NetworkRequestModel;

public class SignupProfileRequest extends NetworkRequestModel {
    @SerializedName("client_id")
    private String setClientId;
    @SerializedName("client_secret")
    private String setClientSecret;
    /**
     * This default can be replaced through setSetReferrer, whereas OAuthLoginWithPhoneToken has no
     * setter for its referrer.
     */
    @SerializedName("referrer")
    private String setReferrer = "android";
    @SerializedName("email")
    private String email;
    @SerializedName("fullname")
    private String fullname;
    @SerializedName("secure_id")
    private String secureId;

    public String getEmail() {
        return email;
    }

    public String getFullname() {
        return fullname;
    }

    public String getSecureId() {
        return secureId;
    }

    public String getSetClientId() {
        return setClientId;
    }

    public String getSetClientSecret() {
        return setClientSecret;
    }

    public String getSetReferrer() {
        return setReferrer;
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
