/*
 * Carries a promotion voucher that Gson fills from JSON and that Android passes between components
 * as a Parcelable. writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds a
 * Voucher through the Parcel constructor, which must read them back in that same order.
 */
package cab.tallano.passenger.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Voucher implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("promotion_code")
    private String voucherCode;

    @SerializedName("content")
    private String content;

    @SerializedName("time_to_use")
    private String useAbleTime;

    @SerializedName("service_types")
    private List<String> supportedServiceTypes;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order on one side
     * only shifts every later value into the wrong field.
     */
    public Voucher(Parcel parcel) {
        this.title = parcel.readString();
        this.voucherCode = parcel.readString();
        this.content = parcel.readString();
        this.useAbleTime = parcel.readString();
        this.supportedServiceTypes = parcel.createStringArrayList();
    }

    public String getContent() {
        return content;
    }

    public List<String> getSupportedServiceTypes() {
        return supportedServiceTypes;
    }

    public String getTitle() {
        return title;
    }

    public String getUseAbleTime() {
        return useAbleTime;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSupportedServiceTypes(List<String> supportedServiceTypes) {
        this.supportedServiceTypes = supportedServiceTypes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUseAbleTime(String useAbleTime) {
        this.useAbleTime = useAbleTime;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(voucherCode);
        parcel.writeString(content);
        parcel.writeString(useAbleTime);
        // Pairs with createStringArrayList in the constructor, so a null list comes back as null.
        parcel.writeStringList(supportedServiceTypes);
    }

    /**
     * Parcelable requires this static CREATOR field, which Android uses to rebuild single vouchers
     * and arrays of them.
     */
    public static final Creator<Voucher> CREATOR = new Creator<Voucher>() {

        @Override
        public Voucher createFromParcel(Parcel parcel) {
            return new Voucher(parcel);
        }

        @Override
        public Voucher[] newArray(int i) {
            return new Voucher[i];
        }
    };
}
