package cab.snapp.core.data.model.responses

import com.google.gson.annotations.SerializedName
import response.BaseResponse

/** The price ranges of a scheduled ride, one per service type asked. */
data class ScheduleRideServicePriceResponse(
    @SerializedName("prices") val prices: List<ScheduleRideServicePrice>? = null
) : BaseResponse()

data class ScheduleRideServicePrice(
    @SerializedName("service_type") val serviceType: Int = 0,
    @SerializedName("lower_bound") val lowerBound: Long = 0,
    @SerializedName("upper_bound") val upperBound: Long = 0
)
