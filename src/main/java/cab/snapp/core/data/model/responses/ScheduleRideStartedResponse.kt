package cab.snapp.core.data.model.responses

import com.google.gson.annotations.SerializedName
import response.BaseResponse

/** Whether a scheduled ride has started. */
data class ScheduleRideStartedResponse(
    @SerializedName("started") val started: Boolean = false
) : BaseResponse()
