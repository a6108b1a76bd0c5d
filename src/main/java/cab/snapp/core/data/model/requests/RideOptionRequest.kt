package cab.snapp.core.data.model.requests

import com.google.gson.annotations.SerializedName

/** Asks for the ride options (and the base price) of a ride of this service type and route. */
data class RideOptionRequest(
    @SerializedName("service_type") val serviceType: Int,
    @SerializedName("origin") val origin: RideOptionPoint,
    @SerializedName("destination") val destination: RideOptionPoint
)

data class RideOptionPoint(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double
)
