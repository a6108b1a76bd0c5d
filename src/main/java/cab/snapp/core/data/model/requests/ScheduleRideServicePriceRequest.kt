package cab.snapp.core.data.model.requests

import com.google.gson.annotations.SerializedName

/** Asks the price range of a scheduled ride on this route, per service type. */
data class ScheduleRideServicePriceRequest(
    @SerializedName("origin") val origin: RideOptionPoint,
    @SerializedName("destination") val destination: RideOptionPoint,
    @SerializedName("service_types") val serviceTypes: List<Int>
)
