package cab.snapp.passenger.data_access_layer.network.requests;

import cab.snapp.core.data.model.requests.RideOptionPoint;
import cab.snapp.passenger.data_access_layer.network.responses.RideFriendInfoResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a ride request (POST v2/passenger/ride): the chosen service type, the route, the
 * hurry flag ("1" when the passenger pays more to hurry), the voucher the prices accepted and, for a
 * ride booked for a friend, the friend.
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
    @SerializedName("friend_info")
    private final RideFriendInfoResponse friendInfo;

    public RideRequest(int serviceType, RideOptionPoint origin, RideOptionPoint destination, String hurryFlag, String voucherCode,
                       RideFriendInfoResponse friendInfo) {
        this.serviceType = serviceType;
        this.origin = origin;
        this.destination = destination;
        this.hurryFlag = hurryFlag;
        this.voucherCode = voucherCode;
        this.friendInfo = friendInfo;
    }
}
