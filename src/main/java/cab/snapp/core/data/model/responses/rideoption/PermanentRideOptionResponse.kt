package cab.snapp.core.data.model.responses.rideoption

import com.google.gson.annotations.SerializedName
import response.BaseResponse

/** The answer to keeping ride options for every ride. */
data class PermanentRideOptionResponse(
    @SerializedName("message") val message: String? = null
) : BaseResponse()
