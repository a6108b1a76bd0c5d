/*
 * Body for an OAuth login with a cellphone number and a token. The public constructor takes the
 * cellphone, token and device id. The client id and secret must be added separately through
 * setClientId and setClientSecret before sending. Grant type and referrer are fixed to sms_v2 and
 * android by their initializers and have no setters.
 */
package cab.tallano.core.data.model.requests.oauth;

import com.google.gson.annotations.SerializedName;

import network.NetworkRequestModel;

public class OAuthLoginWithPhoneToken extends NetworkRequestModel {

    @SerializedName("cellphone")
    private String cellphone;

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("token")
    private String token;

    @SerializedName("client_id")
    private String setClientId;

    @SerializedName("client_secret")
    private String setClientSecret;

    @SerializedName("grant_type")
    private String setGrantType = "sms_v2";

    @SerializedName("referrer")
    private String setReferrer = "android";

    /**
     * Because this constructor is private, code outside the class can only build an instance with
     * the three-argument constructor.
     */
    private OAuthLoginWithPhoneToken() {
    }

    public OAuthLoginWithPhoneToken(String cellphone, String token, String deviceId) {
        this.cellphone = cellphone;
        this.token = token;
        this.deviceId = deviceId;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSetClientId() {
        return setClientId;
    }

    public String getSetClientSecret() {
        return setClientSecret;
    }

    public String getToken() {
        return token;
    }

    /**
     * Writes the field sent as client_id. The field's own Java name is setClientId.
     */
    public void setClientId(String setClientId) {
        this.setClientId = setClientId;
    }

    public void setClientSecret(String setClientSecret) {
        this.setClientSecret = setClientSecret;
    }
}
