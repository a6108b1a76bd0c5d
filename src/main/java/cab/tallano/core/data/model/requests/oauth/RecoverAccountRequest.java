/*
 * Account-recovery request body carrying an email address together with the OAuth client id and
 * secret. Gson writes them under email, client_id and client_secret, and all three stay null until
 * their setters run.
 */
package cab.tallano.core.data.model.requests.oauth;

import com.google.gson.annotations.SerializedName;

import network.NetworkRequestModel;

public class RecoverAccountRequest extends NetworkRequestModel {

    @SerializedName("client_id")
    private String setClientId;

    @SerializedName("client_secret")
    private String setClientSecret;

    @SerializedName("email")
    private String email;

    public String getEmail() {
        return email;
    }

    public String getSetClientId() {
        return setClientId;
    }

    public String getSetClientSecret() {
        return setClientSecret;
    }

    /**
     * The address is stored as given, with no format check.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public void setSetClientId(String setClientId) {
        this.setClientId = setClientId;
    }

    public void setSetClientSecret(String setClientSecret) {
        this.setClientSecret = setClientSecret;
    }
}
