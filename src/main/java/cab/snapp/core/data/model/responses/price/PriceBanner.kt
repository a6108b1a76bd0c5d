package cab.snapp.core.data.model.responses.price

import com.google.gson.annotations.SerializedName

/** A banner under a service's price: its text and an optional action with its button text. */
data class PriceBanner(
    @SerializedName("text") val text: String? = null,
    @SerializedName("action_text") val actionText: String? = null,
    @SerializedName("action") val action: String? = null
)
