package cab.snapp.core.data.model.responses

import com.google.gson.annotations.SerializedName
import response.BaseResponse

/** The rules of scheduling a ride, shown as its terms and conditions. */
data class ScheduleRideRulesResponse(
    @SerializedName("rules") val rules: List<String>? = null
) : BaseResponse()
