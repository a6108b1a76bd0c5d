/*
 * Carries four typed lists from one reply (vouchers, rewards, discounts and compounds) and can be
 * passed between Android components as a Parcelable. writeToParcel writes each list with
 * writeTypedList, and the Parcel constructor rebuilds them with createTypedArrayList in the same
 * order, using each element type's CREATOR. toString concatenates all four on one line.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import cab.snapp.passenger.data.models.Compound;
import cab.tallano.passenger.data.models.Discount;
import cab.tallano.passenger.data.models.Reward;
import cab.tallano.passenger.data.models.Voucher;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeneralVoucherResponse extends SnappNetworkResponseModel implements Parcelable {

    public static final Parcelable.Creator<GeneralVoucherResponse> CREATOR = new Parcelable.Creator<GeneralVoucherResponse>() {
        @Override
        public GeneralVoucherResponse createFromParcel(Parcel p) {
            return new GeneralVoucherResponse(p);
        }

        @Override
        public GeneralVoucherResponse[] newArray(int size) {
            return new GeneralVoucherResponse[size];
        }
    };
    @SerializedName("vouchers")
    private List<Voucher> voucherList;
    @SerializedName("rewards")
    private List<Reward> rewardList;
    @SerializedName("discounts")
    private List<Discount> discountsList;
    @SerializedName("compounds")
    private List<Compound> compoundsList;

    public GeneralVoucherResponse(Parcel p) {
        // Read back in the same order as writeToParcel
        this.voucherList = p.createTypedArrayList(Voucher.CREATOR);
        this.rewardList = p.createTypedArrayList(Reward.CREATOR);
        this.discountsList = p.createTypedArrayList(Discount.CREATOR);
        this.compoundsList = p.createTypedArrayList(Compound.CREATOR);
    }

    public List<Compound> getCompoundsList() {
        return this.compoundsList;
    }

    public List<Discount> getDiscountsList() {
        return this.discountsList;
    }

    public List<Reward> getRewardList() {
        return this.rewardList;
    }

    public List<Voucher> getVoucherList() {
        return this.voucherList;
    }

    @Override
    public String toString() {
        // Segments follow one another with no separator, e.g.
        // "VouchersResponse{voucher=[]reward=[]discount=[]compound=[]}".
        StringBuilder builder = new StringBuilder("VouchersResponse{voucher=")
            .append(this.voucherList)
            .append("reward=")
            .append(this.rewardList)
            .append("discount=")
            .append(this.discountsList)
            .append("compound=");
        builder.append(this.compoundsList).append('}');
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written through its own writeToParcel, so every element class must keep
        // its CREATOR in step with that method.
        dest.writeTypedList(this.voucherList);
        dest.writeTypedList(this.rewardList);
        dest.writeTypedList(this.discountsList);
        dest.writeTypedList(this.compoundsList);
    }
}
