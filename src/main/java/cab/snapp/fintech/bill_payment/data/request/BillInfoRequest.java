/*
 * Request body for a bill info lookup. It carries a bill id and a payment id, sent under the Gson
 * names billId and payId. It can also be passed in a Parcel. writeToParcel and the Parcel
 * constructor use the same order, billId then paymentId.
 */
package cab.snapp.fintech.bill_payment.data.request;

import android.os.Parcel;
import android.os.Parcelable;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

public class BillInfoRequest extends BaseRequestModel implements Parcelable {

    @SerializedName("billId")
    private String billId;
    @SerializedName("payId")
    private String paymentId;

    public BillInfoRequest(String billId, String paymentId) {
        this.billId = billId;
        this.paymentId = paymentId;
    }

    public String getBillId() {
        return billId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    @Override
    public int describeContents() {
        // 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.billId);
        dest.writeString(this.paymentId);
    }

    /**
     * Reads in the order writeToParcel writes. Both fields are strings, so a reordering on one
     * side would swap the ids without any error.
     */
    public BillInfoRequest(Parcel in) {
        this.billId = in.readString();
        this.paymentId = in.readString();
    }

    /**
     * Lets Parcel rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<BillInfoRequest> CREATOR = new Parcelable.Creator<BillInfoRequest>() {
        @Override
        public BillInfoRequest createFromParcel(Parcel source) {
            return new BillInfoRequest(source);
        }

        @Override
        public BillInfoRequest[] newArray(int size) {
            return new BillInfoRequest[size];
        }
    };
}
