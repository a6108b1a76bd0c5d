package cab.snapp.passenger.data_access_layer.network.requests.oauth;

import cab.snapp.passenger.data_access_layer.network.NetworkHeaderConfigurator;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

/**
 * Confirms an account recovery with the code that was sent for it; client id and secret as in
 * {@link RecoverAccountRequest}.
 */
public class VerifyRecoverAccountRequest extends BaseRequestModel {

    @SerializedName("code")
    private final String code;

    @SerializedName("client_id")
    private final String clientId = NetworkHeaderConfigurator.getClientId();

    @SerializedName("client_secret")
    private final String clientSecret = NetworkHeaderConfigurator.getClientSecret();

    public VerifyRecoverAccountRequest(String code) {
        this.code = code;
    }
}
