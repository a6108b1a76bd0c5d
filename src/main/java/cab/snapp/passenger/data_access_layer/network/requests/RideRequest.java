package cab.snapp.passenger.data_access_layer.network.requests;

import cab.snapp.core.data.model.requests.RideOptionPoint;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a ride request (POST v2/passenger/ride): the chosen service type and the route.
 */
public class RideRequest {
    @SerializedName("service_type")
    private final int serviceType;
    @SerializedName("origin")
    private final RideOptionPoint origin;
    @SerializedName("destination")
    private final RideOptionPoint destination;

    public RideRequest(int serviceType, RideOptionPoint origin, RideOptionPoint destination) {
        this.serviceType = serviceType;
        this.origin = origin;
        this.destination = destination;
    }
}
