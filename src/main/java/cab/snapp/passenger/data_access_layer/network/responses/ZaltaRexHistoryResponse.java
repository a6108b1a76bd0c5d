/*
 * Gson fills the list from the answer's payments array. When that key is missing, the getter
 * returns null rather than an empty list.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.passenger.data.models.internet.PackagePayment;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the internet package purchase history.
 */
public class ZaltaRexHistoryResponse extends SnappNetworkResponseModel {

    @SerializedName("payments")
    private List<PackagePayment> payments;

    public List<PackagePayment> getPayments() {
        return payments;
    }
}
