package cab.snapp.core.data.model.requests

import com.google.gson.annotations.SerializedName

/** Moves a scheduled ride to another time (epoch seconds) and, when given, another service type. */
data class UpdateScheduleRideRequest(
    @SerializedName("time") val time: Long,
    @SerializedName("service_type") val serviceType: Int? = null
)
