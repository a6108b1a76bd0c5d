/*
 * Adds the charge history entries to the common response model. Gson fills payments from the
 * "payments" key and leaves it null when that key is absent.
 */
package cab.tallano.passenger.data_access_layer.network.responses;

import cab.tallano.passenger.data.models.charge.ChargeHistoryInfo;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the SIM charge history.
 */
public class ChargeHistoryResponse extends SnappNetworkResponseModel {

    @SerializedName("payments")
    private List<ChargeHistoryInfo> payments;

    public List<ChargeHistoryInfo> getPayments() {
        return payments;
    }
}
