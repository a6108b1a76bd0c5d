/*
 * Holds one bill's details: an integer amount and five string fields. Gson fills them from the
 * JSON keys named in the annotations. As a Parcelable the object can be passed between Android
 * components. writeToParcel and the Parcel constructor must handle the six fields in the same
 * order, because a Parcel stores values by position, not by name.
 */
package cab.snapp.fintech.bill_payment.data.responses;

import android.os.Parcel;
import android.os.Parcelable;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

public class BillInfoResponse extends SnappNetworkResponseModel implements Parcelable {

    @SerializedName("amount")
    private      int    amount;
    @SerializedName("billId")
    private      String billId;
    @SerializedName("displayType")
    private      String displayType;
    @SerializedName("imageType")
    private      String imageType;
    @SerializedName("payId")
    private      String payId;
    @SerializedName("type")
    private      String type;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them: amount, billId, displayType,
     * imageType, payId, type. If two of the string reads were swapped, values would land in the
     * wrong fields without any error.
     */
    public BillInfoResponse(Parcel in) {
        amount = in.readInt();
        billId = in.readString();
        displayType = in.readString();
        imageType = in.readString();
        payId = in.readString();
        type = in.readString();
    }

    public int getAmount() {
        return amount;
    }

    public String getBillId() {
        return billId;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getImageType() {
        return imageType;
    }

    public String getPayId() {
        return payId;
    }

    public String getType() {
        return type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first, so the Parcel constructor must read it first with readInt before the
        // five strings.
        dest.writeInt(amount);
        dest.writeString(billId);
        dest.writeString(displayType);
        dest.writeString(imageType);
        dest.writeString(payId);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contains no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances; createFromParcel delegates to
     * the Parcel constructor above.
     */
    public static final Creator<BillInfoResponse> CREATOR = new Creator<BillInfoResponse>() {
        @Override
        public BillInfoResponse createFromParcel(Parcel in) {
            return new BillInfoResponse(in);
        }

        @Override
        public BillInfoResponse[] newArray(int size) {
            // Gives an array of the requested size with every slot null.
            return new BillInfoResponse[size];
        }
    };
}
