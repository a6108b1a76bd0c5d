/*
 * Gson fills the receipt from JSON, and Parcelable lets it pass between Android components.
 * writeToParcel and the Parcel constructor must handle the same values in the same order: three
 * doubles, the paid flag as an int, then a presence int for the AP part, followed by its credit
 * only when that part is there. A field added to one side must be added at the same place on the
 * other, or every value read after it is shifted.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

/**
 * The receipt of a ride (v2/passenger/ride/{rideId}/receipt): its price, what is left to pay, the
 * passenger's credit, and the part of a linked AP wallet.
 */
public class RideReceiptResponse extends SnappNetworkResponseModel implements Parcelable {
    @SerializedName("ride_price")
    private double ridePrice;
    @SerializedName("payable_amount")
    private double payableAmount;
    @SerializedName("current_credit")
    private double currentCredit;
    @SerializedName("is_paid")
    private boolean paid;
    @SerializedName("ap_receipt")
    private ApReceipt apReceipt;

    /** The AP wallet's part of a receipt: its credit. */
    public static class ApReceipt {
        @SerializedName("credit")
        private double credit;

        public double getCredit() {
            return credit;
        }
    }

    public RideReceiptResponse() {
    }

    protected RideReceiptResponse(Parcel in) {
        ridePrice = in.readDouble();
        payableAmount = in.readDouble();
        currentCredit = in.readDouble();
        // The writer stores paid as 1 or 0, so any non-zero int reads back as true.
        paid = in.readInt() != 0;
        // A 0 marker means the receipt had no AP part, so apReceipt stays null and nothing more is
        // read. A 1 means one more double follows, holding the AP credit.
        if (in.readInt() != 0) {
            apReceipt = new ApReceipt();
            apReceipt.credit = in.readDouble();
        }
    }

    public double getRidePrice() {
        return ridePrice;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public double getCurrentCredit() {
        return currentCredit;
    }

    public boolean isPaid() {
        return paid;
    }

    public ApReceipt getApReceipt() {
        return apReceipt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(ridePrice);
        dest.writeDouble(payableAmount);
        dest.writeDouble(currentCredit);
        dest.writeInt(paid ? 1 : 0);
        dest.writeInt(apReceipt != null ? 1 : 0);
        if (apReceipt != null) dest.writeDouble(apReceipt.credit);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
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
