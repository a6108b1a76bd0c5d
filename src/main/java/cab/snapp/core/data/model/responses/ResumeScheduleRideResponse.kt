package cab.snapp.core.data.model.responses

import com.google.gson.annotations.SerializedName
import response.BaseResponse

/** A cancelled scheduled ride, resumed: its id, state, time (epoch seconds), service type and price range. */
data class ResumeScheduleRideResponse(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("status") val status: String? = null,
    @SerializedName("time") val time: Long = 0,
    @SerializedName("service_type") val serviceType: Int = 0,
    @SerializedName("lower_bound") val lowerBound: Long = 0,
    @SerializedName("upper_bound") val upperBound: Long = 0
) : BaseResponse()
