/*
 * Body for an OAuth refresh-token request. The constructor takes only the refresh token, and field
 * initializers supply the rest: grant type refresh_token, referrer android, and a client id and
 * secret read from SearchResultState when the object is built. A BoxOptionsBinding object is
 * nested under attestation once setAttestation is called. Every field has a setter, so a caller
 * can replace any default before serialization.
 */
package cab.tallano.core.data.model.requests.oauth;

import search.SearchResultState;

import com.google.gson.annotations.SerializedName;

import network.NetworkRequestModel;

import binding.BoxOptionsBinding;

public class OAuthRefreshTokenBody extends NetworkRequestModel {

    @SerializedName("grant_type")
    private String setGrantType = "refresh_token";
    /**
     * Initializers run before the constructor body, so these values are read on each construction.
     * A later change in what SearchResultState returns does not reach bodies that were already
     * built.
     */
    @SerializedName("client_id")
    private String setClientId = SearchResultState.getClientId();

    @SerializedName("client_secret")
    private String setClientSecret = SearchResultState.getClientSecret();

    @SerializedName("referrer")
    private String setReferrer = "android";

    /**
     * Stays null unless setAttestation is called. With Gson's default settings the attestation key
     * is then left out.
     */
    @SerializedName("attestation")
    private BoxOptionsBinding attestation;

    @SerializedName("refresh_token")
    private String refreshToken;

    /**
     * @param refreshToken the refreshToken param to set in request parameters
     */
    public OAuthRefreshTokenBody(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public BoxOptionsBinding getAttestation() {
        return attestation;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getSetClientId() {
        return setClientId;
    }

    public String getSetClientSecret() {
        return setClientSecret;
    }

    public void setAttestation(BoxOptionsBinding attestation) {
        this.attestation = attestation;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSetClientId(String setClientId) {
        this.setClientId = setClientId;
    }

    public void setSetClientSecret(String setClientSecret) {
        this.setClientSecret = setClientSecret;
    }

    public void setSetGrantType(String setGrantType) {
        this.setGrantType = setGrantType;
    }

    public void setSetReferrer(String setReferrer) {
        this.setReferrer = setReferrer;
    }
}
