/*
 * Response to a bill submit, holding the bill info and a URL. Both fields are public and also have
 * getters and setters. The class can be written to and rebuilt from a Parcel. The Parcel
 * constructor is the only constructor, and its read order matches writeToParcel: billInfo first,
 * then url.
 */
package cab.snapp.fintech.bill_payment.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import cab.snapp.fintech.bill_payment.data.responses.BillInfoResponse;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

public class BillSubmitResponse extends SnappNetworkResponseModel implements Parcelable {

    @SerializedName("billInfo")
    public BillInfoResponse billInfo;
    @SerializedName("url")
    public String url;

    public BillSubmitResponse(Parcel in) {
        // BillInfoResponse's class loader is needed to find the nested Parcelable class. It is
        // read first because writeToParcel writes it first.
        this.billInfo = in.readParcelable(BillInfoResponse.class.getClassLoader());
        this.url = in.readString();
    }

    public BillInfoResponse getBillInfo() {
        return billInfo;
    }

    public String getUrl() {
        return url;
    }

    public void setBillInfo(BillInfoResponse billInfo) {
        this.billInfo = billInfo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeParcelable writes a null marker when billInfo is null, and readParcelable
        // then returns null.
        dest.writeParcelable(this.billInfo, flags);
        dest.writeString(this.url);
    }

    public static final Parcelable.Creator<BillSubmitResponse> CREATOR = new Parcelable.Creator<BillSubmitResponse>() {
        @Override
        public BillSubmitResponse createFromParcel(Parcel source) {
            return new BillSubmitResponse(source);
        }

        @Override
        public BillSubmitResponse[] newArray(int size) {
            return new BillSubmitResponse[size];
        }
    };
}
