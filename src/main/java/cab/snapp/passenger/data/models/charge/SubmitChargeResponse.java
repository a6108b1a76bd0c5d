/*
 * Holds the server's reply to a charge submission: amounts, a URL, descriptive texts, loyalty
 * points, an invoice id and a nested wallet balance. Gson fills the fields by their JSON keys, and
 * the getters and setters expose them. The object can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, because the parcel carries no field names.
 */
package cab.snapp.passenger.data.models.charge;

import android.os.Parcel;
import android.os.Parcelable;

import cab.snapp.fintech.data.models.responses.FintechApWalletBalanceResponse;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

public class SubmitChargeResponse extends SnappNetworkResponseModel implements Parcelable {

    /**
     * Primitive fields such as this one stay 0 (or false) when the JSON omits their key, so a
     * missing value cannot be told apart from a real zero.
     */
    @SerializedName("amount")
    private long amount;
    @SerializedName("url")
    private String url;
    @SerializedName("description")
    private String description;
    @SerializedName("actualAmount")
    private long actualAmount;
    @SerializedName("discountEnable")
    private boolean discountEnable;
    @SerializedName("amountTitle")
    private String amountTitle;
    @SerializedName("loyaltyEarningPoint")
    private int loyaltyEarningPoint;
    @SerializedName("loyaltyEarningDescription")
    private String loyaltyEarningDescription;
    @SerializedName("invoiceId")
    private String invoiceId;
    /**
     * The JSON key is "walletBalance", but the Java name is different. Renaming the field does not
     * change what Gson reads, because the annotation controls the mapping. No setter exists, so
     * this is set only by Gson or by unparcelling.
     */
    @SerializedName("walletBalance")
    private FintechApWalletBalanceResponse apWalletBalance;

    /**
     * The Android framework uses this creator to rebuild instances and arrays from a Parcel. It
     * delegates to the Parcel constructor below.
     */
    public static final Creator<SubmitChargeResponse> CREATOR = new Creator<SubmitChargeResponse>() {
        @Override
        public SubmitChargeResponse createFromParcel(Parcel source) {
            return new SubmitChargeResponse(source);
        }

        @Override
        public SubmitChargeResponse[] newArray(int size) {
            return new SubmitChargeResponse[size];
        }
    };

    public long getActualAmount() {
        return actualAmount;
    }

    public long getAmount() {
        return amount;
    }

    public String getAmountTitle() {
        return amountTitle;
    }

    public FintechApWalletBalanceResponse getApWalletBalance() {
        return apWalletBalance;
    }

    public String getDescription() {
        return description;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getLoyaltyEarningDescription() {
        return loyaltyEarningDescription;
    }

    public int getLoyaltyEarningPoint() {
        return loyaltyEarningPoint;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDiscountEnable() {
        return discountEnable;
    }

    public void setActualAmount(long actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAmountTitle(String amountTitle) {
        this.amountTitle = amountTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountEnable(boolean discountEnable) {
        this.discountEnable = discountEnable;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setLoyaltyEarningDescription(String loyaltyEarningDescription) {
        this.loyaltyEarningDescription = loyaltyEarningDescription;
    }

    public void setLoyaltyEarningPoint(int loyaltyEarningPoint) {
        this.loyaltyEarningPoint = loyaltyEarningPoint;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. If one read is moved,
     * every later read gets the wrong bytes. Only the fields declared in this class are restored.
     */
    public SubmitChargeResponse(Parcel in) {
        this.amount = in.readLong();
        this.url = in.readString();
        this.description = in.readString();
        this.actualAmount = in.readLong();
        // The boolean was written as a single byte, 1 or 0, so any non-zero byte is read back as
        // true.
        this.discountEnable = in.readByte() != 0;
        this.amountTitle = in.readString();
        this.loyaltyEarningPoint = in.readInt();
        this.loyaltyEarningDescription = in.readString();
        this.invoiceId = in.readString();
        // The nested object is read with its own class loader. A null written by writeParcelable
        // comes back as null.
        this.apWalletBalance = in.readParcelable(FintechApWalletBalanceResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only this class's fields, in the order the Parcel constructor expects. For
        // example, amount is a long written first, so it is also read first with readLong.
        dest.writeLong(this.amount);
        dest.writeString(this.url);
        dest.writeString(this.description);
        dest.writeLong(this.actualAmount);
        // Parcel here has no boolean write, so the flag is encoded as byte 1 for true and 0 for
        // false.
        dest.writeByte((byte) (this.discountEnable ? 1 : 0));
        dest.writeString(this.amountTitle);
        dest.writeInt(this.loyaltyEarningPoint);
        dest.writeString(this.loyaltyEarningDescription);
        dest.writeString(this.invoiceId);
        // Passes the same flags down so the nested balance object writes itself under the same
        // rules.
        dest.writeParcelable(this.apWalletBalance, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
