package cab.snapp.core.data.model.requests

import com.google.gson.annotations.SerializedName

/** Rates a finished ride: its stars, the codes of the reasons chosen and a comment. */
data class RideRateRequest(
    @SerializedName("rate") val rate: Int,
    @SerializedName("reasons") val reasons: List<Int> = emptyList(),
    @SerializedName("comment") val comment: String? = null
)
