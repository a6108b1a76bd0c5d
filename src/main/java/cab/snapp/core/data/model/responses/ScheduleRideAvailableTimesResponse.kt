package cab.snapp.core.data.model.responses

import com.google.gson.annotations.SerializedName
import response.BaseResponse

/** The times (epoch seconds) a ride can be scheduled at. */
data class ScheduleRideAvailableTimesResponse(
    @SerializedName("times") val times: List<Long>? = null
) : BaseResponse()
