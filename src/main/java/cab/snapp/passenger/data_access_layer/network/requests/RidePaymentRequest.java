package cab.snapp.passenger.data_access_layer.network.requests;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

/** A ride to pay or to cover from the AP wallet; donate adds the passenger's donation. */
public class RidePaymentRequest extends BaseRequestModel {
    @SerializedName("ride_id")
    private final String rideId;
    @SerializedName("donate")
    private final boolean donate;

    public RidePaymentRequest(String rideId, boolean donate) {
        this.rideId = rideId;
        this.donate = donate;
    }
}
