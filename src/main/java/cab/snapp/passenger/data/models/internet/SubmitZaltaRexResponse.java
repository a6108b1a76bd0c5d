/*
 * Holds a network response body that Gson fills from the JSON keys named in each @SerializedName:
 * amounts, texts, an invoice id, loyalty points and a nested wallet balance. It implements
 * Parcelable so it can travel between Android components. writeToParcel and the Parcel constructor
 * must move the eight fields in one identical order, because a Parcel stores values by position,
 * not by name.
 */
package cab.snapp.passenger.data.models.internet;

import android.os.Parcel;
import android.os.Parcelable;

import cab.snapp.fintech.data.models.responses.FintechApWalletBalanceResponse;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

public class SubmitZaltaRexResponse extends SnappNetworkResponseModel implements Parcelable {
    /**
     * Gson maps the JSON key in each annotation to the field below it. Renaming a field keeps the
     * wire format, but changing the string breaks the mapping.
     */
    @SerializedName("amount")
    private long amount;
    @SerializedName("packageAmount")
    private long packageAmount;
    @SerializedName("url")
    private String url;
    @SerializedName("description")
    private String description;
    @SerializedName("loyaltyEarningPoint")
    private int loyaltyEarningPoint;
    @SerializedName("loyaltyEarningDescription")
    private String loyaltyEarningDescription;
    @SerializedName("invoiceId")
    private String invoiceId;
    @SerializedName("walletBalance")
    private FintechApWalletBalanceResponse apWalletBalance;

    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an empty array of the given size.
     */
    public static final Creator<SubmitZaltaRexResponse> CREATOR = new Creator<SubmitZaltaRexResponse>() {
        @Override
        public SubmitZaltaRexResponse createFromParcel(Parcel parcel) {
            return new SubmitZaltaRexResponse(parcel);
        }

        @Override
        public SubmitZaltaRexResponse[] newArray(int size) {
            return new SubmitZaltaRexResponse[size];
        }
    };

    /**
     * Reads values in exactly the sequence writeToParcel writes them: two longs, two strings, an
     * int, two strings, then the parcelable. Swapping any two reads would shift every later value
     * into the wrong field.
     */
    public SubmitZaltaRexResponse(Parcel in) {
        amount = in.readLong();
        packageAmount = in.readLong();
        url = in.readString();
        description = in.readString();
        loyaltyEarningPoint = in.readInt();
        loyaltyEarningDescription = in.readString();
        invoiceId = in.readString();
        // The wallet balance class's own class loader is passed so the nested Parcelable type can
        // be resolved while unmarshalling.
        apWalletBalance = in.readParcelable(FintechApWalletBalanceResponse.class.getClassLoader());
    }

    public long getAmount() {
        return amount;
    }

    public long getPackageAmount() {
        return packageAmount;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public int getLoyaltyEarningPoint() {
        return loyaltyEarningPoint;
    }

    public String getLoyaltyEarningDescription() {
        return loyaltyEarningDescription;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public FintechApWalletBalanceResponse getApWalletBalance() {
        return apWalletBalance;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setPackageAmount(long packageAmount) {
        this.packageAmount = packageAmount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLoyaltyEarningPoint(int loyaltyEarningPoint) {
        this.loyaltyEarningPoint = loyaltyEarningPoint;
    }

    public void setLoyaltyEarningDescription(String loyaltyEarningDescription) {
        this.loyaltyEarningDescription = loyaltyEarningDescription;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes only the fields declared here and does not call the parent, so any state kept by the
     * parent response model is not carried across a parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(amount);
        dest.writeLong(packageAmount);
        dest.writeString(url);
        dest.writeString(description);
        dest.writeInt(loyaltyEarningPoint);
        dest.writeString(loyaltyEarningDescription);
        dest.writeString(invoiceId);
        // flags is passed on so the nested object is written under the same write context as this
        // one.
        dest.writeParcelable(apWalletBalance, flags);
    }
}
