package cab.snapp.core.data.model.responses.price

import com.google.gson.annotations.SerializedName

/** A dialog that explains a service's price (surge, discount ...). */
data class PriceModal(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("icon_flip") val shouldFlipIcon: Boolean = false,
    @SerializedName("dismissible") val dismissible: Boolean = true
)
