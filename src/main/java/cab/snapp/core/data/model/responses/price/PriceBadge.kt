package cab.snapp.core.data.model.responses.price

import com.google.gson.annotations.SerializedName

/** A badge shown on a service's price, e.g. a discount mark. */
data class PriceBadge(
    @SerializedName("text") val text: String? = null,
    @SerializedName("icon") val icon: String? = null
)
