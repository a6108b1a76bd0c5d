package cab.snapp.passenger.data_access_layer.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

/**
 * The receipt of a ride to pay in the ride: its price, the passenger's credit after it, and the
 * AP wallet's part when that wallet is linked. The payment screen receives it as an argument.
 */
public class RideReceiptResponse extends SnappNetworkResponseModel implements Parcelable {
    @SerializedName("ride_price") private double ridePrice;
    @SerializedName("current_credit") private double currentCredit;
    @SerializedName("ap_receipt") private ApReceipt apReceipt;

    public double getRidePrice() {
        return ridePrice;
    }

    public double getCurrentCredit() {
        return currentCredit;
    }

    public ApReceipt getApReceipt() {
        return apReceipt;
    }

    /** The AP wallet's side of the receipt: its credit. */
    public static class ApReceipt {
        @SerializedName("credit") private double credit;

        public double getCredit() {
            return credit;
        }
    }

    public RideReceiptResponse() {
    }

    protected RideReceiptResponse(Parcel in) {
        ridePrice = in.readDouble();
        currentCredit = in.readDouble();
        if (in.readByte() == 1) {
            apReceipt = new ApReceipt();
            apReceipt.credit = in.readDouble();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(ridePrice);
        dest.writeDouble(currentCredit);
        dest.writeByte((byte) (apReceipt != null ? 1 : 0));
        if (apReceipt != null) {
            dest.writeDouble(apReceipt.credit);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RideReceiptResponse> CREATOR = new Creator<RideReceiptResponse>() {
        @Override
        public RideReceiptResponse createFromParcel(Parcel in) {
            return new RideReceiptResponse(in);
        }

        @Override
        public RideReceiptResponse[] newArray(int size) {
            return new RideReceiptResponse[size];
        }
    };
}
