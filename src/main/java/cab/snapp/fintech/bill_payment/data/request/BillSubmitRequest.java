/*
 * Request body for submitting a bill payment. It carries five string fields: bill id, gateway
 * type, pay id, return URL and mobile number. Each is sent under the Gson name shown on it. The
 * class also travels in a Parcel. writeToParcel and the Parcel constructor walk the fields in the
 * same order as the main constructor.
 */
package cab.snapp.fintech.bill_payment.data.request;

import android.os.Parcel;
import android.os.Parcelable;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

public class BillSubmitRequest extends BaseRequestModel implements Parcelable {

    @SerializedName("billId")
    private String billId;
    @SerializedName("gatewayType")
    private String gatewayType;
    @SerializedName("payId")
    private String payId;
    @SerializedName("returnUrl")
    private String returnUrl;
    @SerializedName("userMobileNumber")
    private String userMobileNumber;

    /**
     * All five parameters are strings, so passing them in the wrong order compiles and sends
     * mismatched values. The order is billId, gatewayType, payId, returnUrl, userMobileNumber.
     */
    public BillSubmitRequest(String billId, String gatewayType, String payId, String returnUrl, String userMobileNumber) {
        this.billId = billId;
        this.gatewayType = gatewayType;
        this.payId = payId;
        this.returnUrl = returnUrl;
        this.userMobileNumber = userMobileNumber;
    }

    public String getBillId() {
        return billId;
    }

    public String getGatewayType() {
        return gatewayType;
    }

    public String getPayId() {
        return payId;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getUserMobileNumber() {
        return userMobileNumber;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setGatewayType(String gatewayType) {
        this.gatewayType = gatewayType;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setUserMobileNumber(String userMobileNumber) {
        this.userMobileNumber = userMobileNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the reads in the Parcel constructor one for one. Adding a
        // field means adding it in the same slot on both sides.
        dest.writeString(this.billId);
        dest.writeString(this.gatewayType);
        dest.writeString(this.payId);
        dest.writeString(this.returnUrl);
        dest.writeString(this.userMobileNumber);
    }

    /**
     * Reads back in write order. A missing or extra read shifts every later field by one.
     */
    public BillSubmitRequest(Parcel in) {
        this.billId = in.readString();
        this.gatewayType = in.readString();
        this.payId = in.readString();
        this.returnUrl = in.readString();
        this.userMobileNumber = in.readString();
    }

    /**
     * Used by Parcel to rebuild instances and arrays of this type.
     */
    public static final Parcelable.Creator<BillSubmitRequest> CREATOR = new Parcelable.Creator<BillSubmitRequest>() {
        @Override
        public BillSubmitRequest createFromParcel(Parcel source) {
            return new BillSubmitRequest(source);
        }

        @Override
        public BillSubmitRequest[] newArray(int size) {
            return new BillSubmitRequest[size];
        }
    };
}
