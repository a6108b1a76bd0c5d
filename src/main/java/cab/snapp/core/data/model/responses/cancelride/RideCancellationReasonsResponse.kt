package cab.snapp.core.data.model.responses.cancelride

import com.google.gson.annotations.SerializedName
import response.BaseResponse

/** The reasons a passenger may give for cancelling the ride, as the ride's state allows. */
data class RideCancellationReasonsResponse(
    @SerializedName("reasons") val reasons: List<CancellationReason>? = null
) : BaseResponse()

data class CancellationReason(
    @SerializedName("id") val id: Int,
    @SerializedName("text") val text: String? = null
)
