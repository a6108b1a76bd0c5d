/*
 * Bundles the ride state a refresh returns: "ride", "started_ride" and "need_rate". Gson leaves
 * each one null when its key is missing. Plain getters and setters expose them, and toString
 * prints all three.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import cab.tallano.passenger.data.models.FinishRide;
import cab.snapp.passenger.data.models.Ride;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

public class RefreshRideResponse extends SnappNetworkResponseModel {

    @SerializedName("ride")
    private Ride ride;
    @SerializedName("started_ride")
    private Ride startedRide;
    /**
     * The key sounds boolean but maps to a whole FinishRide object, so whether a rating is pending
     * is judged by null, not by true or false.
     */
    @SerializedName("need_rate")
    private FinishRide needRate;

    public FinishRide getNeedRate() {
        return needRate;
    }

    public Ride getRide() {
        return ride;
    }

    public Ride getStartedRide() {
        return startedRide;
    }

    public void setNeedRate(FinishRide needRate) {
        this.needRate = needRate;
    }

    public void setRide(Ride ride) {
        this.ride = ride;
    }

    public void setStartedRide(Ride startedRide) {
        this.startedRide = startedRide;
    }

    @Override
    public String toString() {
        return "RefreshRideResponse{" +
                "ride=" + ride +
                ", startedRide=" + startedRide +
                ", needRate=" + needRate +
                '}';
    }
}
