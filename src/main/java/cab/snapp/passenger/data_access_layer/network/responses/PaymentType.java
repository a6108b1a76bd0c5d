/*
 * Describes one payment option: a title, an int type code matching the constants below, a top-up
 * ceiling, and whether that ceiling is forced. Gson fills it from JSON, and Parcelable lets it
 * pass between Android components. Equality and hashing use only the type code.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentType implements Parcelable {
    public static final int UNDONE = -1;
    public static final int CASH = 0;
    public static final int USSD = 1;
    public static final int ONLINE = 2;
    public static final int AP_WALLET = 5;
    public static final int CORPORATE_WALLET = 6;
    public static final int CREDIT_WALLET = 7;
    public static final Parcelable.Creator<PaymentType> CREATOR = new Parcelable.Creator<PaymentType>() {
        @Override
        public PaymentType createFromParcel(Parcel parcel) {
            return new PaymentType(parcel);
        }

        @Override
        public PaymentType[] newArray(int i) {
            return new PaymentType[i];
        }
    };
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private int type;
    @SerializedName("max_topup_amount")
    private long maxTopUpAmount;
    @SerializedName("force_topup_max")
    private boolean topUpMaxForced;

    public PaymentType() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two objects with the same code but different titles or limits count as equal, so a set
        // or map keeps only one entry per code.
        if ((obj != null) && (getClass() == obj.getClass())) {
            return type == ((PaymentType) obj).type;
        } else {
            return false;
        }
    }

    /**
     * The primitive field is autoboxed, so this never returns null, and a missing max_topup_amount
     * gives 0.
     */
    public Long getMaxTopUpAmount() {
        return maxTopUpAmount;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Returning the code itself keeps this consistent with equals, because equal objects
        // always share a code.
        return type;
    }

    public boolean isTopUpMaxForced() {
        return topUpMaxForced;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these four values back in exactly this order, so adding,
        // removing or reordering a write without matching the constructor corrupts every field
        // after it.
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeLong(this.maxTopUpAmount);
        // The flag is written as one byte, 1 or 0, and the constructor reads any nonzero byte as
        // true.
        dest.writeByte((byte) (topUpMaxForced ? 1 : 0));
    }

    public PaymentType(Parcel in) {
        this.title = in.readString();
        this.type = in.readInt();
        this.maxTopUpAmount = in.readLong();
        this.topUpMaxForced = in.readByte() != 0;
    }
}
