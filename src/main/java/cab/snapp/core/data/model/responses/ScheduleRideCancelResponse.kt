package cab.snapp.core.data.model.responses

import com.google.gson.annotations.SerializedName
import response.BaseResponse

/** The answer to cancelling a scheduled ride. */
data class ScheduleRideCancelResponse(
    @SerializedName("message") val message: String? = null
) : BaseResponse()
