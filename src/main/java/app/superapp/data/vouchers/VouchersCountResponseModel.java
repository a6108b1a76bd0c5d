/*
 * Wraps the network response that carries the unseen-voucher count, reading it from the
 * voucher_center key into an UnseenVouchersCountResponse.
 */
package app.superapp.data.vouchers;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;
import cab.tallano.superapp.data.network.voucher_center.UnseenVouchersCountResponse;

import com.google.gson.annotations.SerializedName;

public class VouchersCountResponseModel extends SnappNetworkResponseModel {

    /**
     * Stays null when the response has no voucher_center key; the getter returns it without a
     * check.
     */
    @SerializedName("voucher_center")
    private UnseenVouchersCountResponse vouchersCountResponse;

    public UnseenVouchersCountResponse getVouchersCountResponse() {
        return vouchersCountResponse;
    }
}
