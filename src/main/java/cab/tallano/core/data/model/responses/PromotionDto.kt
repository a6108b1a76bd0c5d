package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName

/** A promotion message of the promotion center. */
data class PromotionDto(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("deep_link") val deepLink: String? = null,
)
