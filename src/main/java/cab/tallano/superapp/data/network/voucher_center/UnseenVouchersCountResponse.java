/*
 * Gson-mapped unseen-voucher status made of a flag and a count, which are false and zero when the
 * JSON omits them.
 */
package cab.tallano.superapp.data.network.voucher_center;

import com.google.gson.annotations.SerializedName;

public class UnseenVouchersCountResponse {

    @SerializedName("has_unseen")
    private boolean hasUnseen;

    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }

    public boolean hasUnseen() {
        return hasUnseen;
    }
}
