package cab.snapp.passenger.data_access_layer.network.requests;

import cab.snapp.core.data.model.requests.RideOptionPoint;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a ride request (POST v2/passenger/ride): the chosen service type, the route, the
 * hurry flag ("1" when the passenger pays more to hurry) and the voucher the prices accepted.
 */
public class RideRequest {
    @SerializedName("service_type")
    private final int serviceType;
    @SerializedName("origin")
    private final RideOptionPoint origin;
    @SerializedName("destination")
    private final RideOptionPoint destination;
    @SerializedName("hurry_flag")
    private final String hurryFlag;
    @SerializedName("voucher_code")
    private final String voucherCode;

    public RideRequest(int serviceType, RideOptionPoint origin, RideOptionPoint destination, String hurryFlag, String voucherCode) {
        this.serviceType = serviceType;
        this.origin = origin;
        this.destination = destination;
        this.hurryFlag = hurryFlag;
        this.voucherCode = voucherCode;
    }
}
