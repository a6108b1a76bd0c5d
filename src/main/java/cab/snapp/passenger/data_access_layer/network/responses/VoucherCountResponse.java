/*
 * Reads four voucher tallies from the JSON keys count, reward_count, discount_count and
 * compound_count. Each tally has its own getter, and one method returns their sum.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

public class VoucherCountResponse extends SnappNetworkResponseModel {
    @SerializedName("count") private int count;
    @SerializedName("reward_count") private int rewardCount;
    @SerializedName("discount_count") private int discountCount;
    @SerializedName("compound_count") private int compoundCount;

    /**
     * Adds all four counts, and a key missing from the JSON counts as 0. For example, count 2,
     * reward_count 1, discount_count 3 and no compound_count give 6. The int sum wraps if it
     * passes Integer.MAX_VALUE.
     */
    public int getAllVouchersAndRewardsCount(){
        return rewardCount + count + discountCount + compoundCount;
    }

    public int getCompoundCount() {
        return compoundCount;
    }

    public int getCount() {
        return count;
    }

    public int getDiscountCount() {
        return discountCount;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public void setCompoundCount(int compoundCount) {
        this.compoundCount = compoundCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDiscountCount(int discountCount) {
        this.discountCount = discountCount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    /**
     * Labels count as voucherCount in the text.
     */
    @Override
    public String toString() {
        return "VoucherResponse{" + "voucherCount=" + getCount() + ", rewardCount= " + getRewardCount() + ", discountCount= " + getDiscountCount() + ", compoundCount= " + getCompoundCount() + '}';
    }
}
