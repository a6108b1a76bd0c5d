/*
 * Represents a wallet credit reply carrying a balance, message, status code, more-info link and
 * register message, and can move between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must read and write the five fields in the same order and types,
 * because a Parcel holds no field names. The CREATOR hands reading to that constructor.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CreditWalletReceipt implements Parcelable {

    /**
     * Seven named int codes, 1 through 7, each distinct; they sit beside the int status field that
     * is read from JSON.
     */
    public static final int CREDIT_SUFFICIENT = 1;
    public static final int CREDIT_INSUFFICIENT = 2;
    public static final int ERROR = 3;
    public static final int DONE = 4;
    public static final int CASH = 5;
    public static final int UNAUTHORIZED = 6;
    public static final int UNPAID_CONTRACT = 7;

    public static final Creator<CreditWalletReceipt> CREATOR = new Creator<CreditWalletReceipt>() {
        @Override
        public CreditWalletReceipt createFromParcel(Parcel p) {
            return new CreditWalletReceipt(p);
        }

        @Override
        public CreditWalletReceipt[] newArray(int size) {
            return new CreditWalletReceipt[size];
        }
    };
    @SerializedName("balance")
    private double credit;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;
    @SerializedName("more_info_url")
    private String moreInfoUrl;
    @SerializedName("register_message")
    private String registerMessage;

    public CreditWalletReceipt(Parcel in) {
        this.credit = in.readDouble();
        this.message = in.readString();
        this.status = in.readInt();
        this.moreInfoUrl = in.readString();
        this.registerMessage = in.readString();
    }

    public double getCredit() {
        return credit;
    }

    public String getMessage() {
        return message;
    }

    public String getMoreInfoUrl() {

        return moreInfoUrl;
    }

    public String getRegisterMessage() {
        return registerMessage;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is double, string, int, string, string; a new field must be added at the same
        // position in both this method and the Parcel constructor.
        dest.writeDouble(this.credit);
        dest.writeString(this.message);
        dest.writeInt(this.status);
        dest.writeString(this.moreInfoUrl);
        dest.writeString(this.registerMessage);
    }
}
