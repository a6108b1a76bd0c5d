/*
 * Builds the JSON body of an OAuth refresh-token request. It combines a fixed grant_type and
 * referrer, client credentials read from NetworkHeaderConfigurator, and the refresh token the
 * caller passes in.
 */
package cab.snapp.passenger.data_access_layer.network.requests.oauth;

import cab.snapp.passenger.data_access_layer.network.NetworkHeaderConfigurator;

import app.network.http.request.BaseRequestBody;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for refresh token.
 */

@SuppressWarnings("unused")
public class OAuthRefreshTokenBody extends BaseRequestBody {

    @SerializedName("grant_type")
    private String setGrantType = "refresh_token";
    @SerializedName("client_id")
    private String setClientId = NetworkHeaderConfigurator.getClientId();
    @SerializedName("client_secret")
    private String setClientSecret = NetworkHeaderConfigurator.getClientSecret();
    @SerializedName("referrer")
    private String setReferrer = "android";

    @SerializedName("refresh_token")
    private String refreshToken;

    public OAuthRefreshTokenBody(String refreshToken) {
        this.refreshToken = refreshToken;
    }

}
