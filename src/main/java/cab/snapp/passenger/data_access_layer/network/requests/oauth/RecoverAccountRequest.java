/*
 * Carries an email address and client credentials for an account-recovery call. All three fields
 * are read and written through plain getters and setters, and the credentials default to
 * NetworkHeaderConfigurator values at construction.
 */
package cab.snapp.passenger.data_access_layer.network.requests.oauth;

import cab.snapp.passenger.data_access_layer.network.NetworkHeaderConfigurator;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

public class RecoverAccountRequest extends BaseRequestModel {

    @SerializedName("email")
    private String email;
    @SerializedName("client_id")
    private String setClientId = NetworkHeaderConfigurator.getClientId();
    @SerializedName("client_secret")
    private String setClientSecret = NetworkHeaderConfigurator.getClientSecret();

    public String getEmail() {
        return this.email;
    }

    public String getSetClientId() {
        return this.setClientId;
    }

    public String getSetClientSecret() {
        return this.setClientSecret;
    }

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
