/*
 * Request body naming a mobile number, its operator, a package id and a SIM type, plus a user
 * mobile number and a deep link. The constructor sets every field except the gateway type, which
 * starts null and can be set later. Gson writes each field under its SerializedName key.
 */
package cab.tallano.passenger.data_access_layer.network.requests;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

public class ZaltaRexSubmitRequest extends BaseRequestModel {

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("operator")
    private String operator;

    @SerializedName("packageId")
    private long packageId;

    /**
     * This is set explicitly to null and is not a constructor argument; while it stays null, Gson
     * leaves gatewayType out of the JSON by default.
     */
    @SerializedName("gatewayType")
    private String gatewayType = null;

    /**
     * The deepLink field travels under the JSON key returnUrl, so the server sees it only by that
     * name.
     */
    @SerializedName("returnUrl")
    private String deepLink;

    @SerializedName("simType")
    private String simType;

    @SerializedName("userMobileNumber")
    private String userMobileNumber;

    /**
     * The argument order differs from the field order: simType and userMobileNumber come before
     * deepLink, so positional calls must follow this signature.
     */
    public ZaltaRexSubmitRequest(String mobileNumber, String operator, long packageId, String simType, String userMobileNumber, String deepLink) {
        this.mobileNumber = mobileNumber;
        this.operator = operator;
        this.packageId = packageId;
        this.deepLink = deepLink;
        this.simType = simType;
        this.userMobileNumber = userMobileNumber;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getGatewayType() {
        return gatewayType;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOperator() {
        return operator;
    }

    public long getPackageId() {
        return packageId;
    }

    public String getSimType() {
        return simType;
    }

    public String getUserMobileNumber() {
        return userMobileNumber;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setGatewayType(String gatewayType) {
        this.gatewayType = gatewayType;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * The setter takes an int while the field is a long, so ids beyond the int range can only be
     * set through the constructor.
     */
    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setSimType(String simType) {
        this.simType = simType;
    }

    public void setUserMobileNumber(String userMobileNumber) {
        this.userMobileNumber = userMobileNumber;
    }

}
