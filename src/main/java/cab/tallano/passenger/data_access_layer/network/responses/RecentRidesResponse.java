/*
 * Adds the finished rides to the common response model. Gson fills rides from the "rides" key, so
 * rides is null when that key is absent.
 */
package cab.tallano.passenger.data_access_layer.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import cab.snapp.passenger.data.models.RideHistoryInfo;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

/** A page of the passenger's finished rides, newest first. */
public class RecentRidesResponse extends SnappNetworkResponseModel {
    @SerializedName("rides")
    private List<RideHistoryInfo> rides;

    public List<RideHistoryInfo> getRides() {
        return rides;
    }
}
