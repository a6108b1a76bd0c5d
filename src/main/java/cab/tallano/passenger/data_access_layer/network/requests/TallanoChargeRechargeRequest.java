/*
 * Carries a charge or recharge order: amount, target mobile number, operator, return link,
 * DorraToType and the user's own number. Gson turns it into JSON, and Parcelable lets it move
 * between Android components. writeToParcel and the Parcel constructor must stay in step: long,
 * three strings, int, string. type and userMobileNumber have no getters or setters, so they are
 * set only by a constructor.
 */
package cab.tallano.passenger.data_access_layer.network.requests;

import android.os.Parcel;
import android.os.Parcelable;

import cab.tallano.passenger.data.models.charge.DorraToType;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

public class TallanoChargeRechargeRequest extends BaseRequestModel implements Parcelable {
    @SerializedName("amount")
    private long amount;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("operator")
    private String operator;
    /**
     * The deepLink field goes out under the JSON key returnUrl.
     */
    @SerializedName("returnUrl")
    private String deepLink;
    @SerializedName("type")
    private DorraToType type;
    @SerializedName("userMobileNumber")
    private String userMobileNumber;

    public TallanoChargeRechargeRequest(long amount, String mobileNumber, String operator, String deepLink, DorraToType type, String userMobileNumber) {
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.operator = operator;
        this.deepLink = deepLink;
        this.type = type;
        this.userMobileNumber = userMobileNumber;
    }

    public long getAmount() {
        return amount;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOperator() {
        return operator;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Returning 0 tells Android that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.amount);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.operator);
        dest.writeString(this.deepLink);
        DorraToType dorraToType = this.type;
        // The enum is written as its ordinal, with -1 for null. Reordering DorraToType constants
        // changes what an already parceled value means.
        dest.writeInt(dorraToType == null ? -1 : dorraToType.ordinal());
        dest.writeString(this.userMobileNumber);
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. Any change in order shifts every
     * later field.
     */
    public TallanoChargeRechargeRequest(Parcel in) {
        this.amount = in.readLong();
        this.mobileNumber = in.readString();
        this.operator = in.readString();
        this.deepLink = in.readString();
        int tmpType = in.readInt();
        // -1 becomes null again. Any other value indexes values(), so a stored ordinal at or
        // beyond the current number of constants throws ArrayIndexOutOfBoundsException.
        this.type = tmpType == -1 ? null : DorraToType.values()[tmpType];
        this.userMobileNumber = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances. newArray returns
     * an array filled with nulls.
     */
    public static final Creator<TallanoChargeRechargeRequest> CREATOR = new Creator<TallanoChargeRechargeRequest>() {
        public TallanoChargeRechargeRequest createFromParcel(Parcel source) {
            return new TallanoChargeRechargeRequest(source);
        }

        public TallanoChargeRechargeRequest[] newArray(int size) {
            return new TallanoChargeRechargeRequest[size];
        }
    };
}
