package cab.snapp.core.data.model.requests

import com.google.gson.annotations.SerializedName

/** Schedules a ride of a service type on a route at a time (epoch seconds). */
data class ScheduleRideRequest(
    @SerializedName("origin") val origin: RideOptionPoint,
    @SerializedName("destination") val destination: RideOptionPoint,
    @SerializedName("service_type") val serviceType: Int,
    @SerializedName("time") val time: Long
)
