package cab.snapp.core.data.model.responses.rideoption

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** The options a ride offers, with their current values, and the ride's price with them. */
data class RideOptionResponse(
    @SerializedName("options") val options: List<RideOption>? = null,
    @SerializedName("final") val totalPrice: Double = 0.0
)

/**
 * One option: a switch, a select (one of selections), a location (second destination) or a
 * dialog (several of items). value holds its current value in the form it is sent back.
 */
data class RideOption(
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("selections") val selections: List<Selection>? = null,
    @SerializedName("items") val items: List<RideOptionItem>? = null,
    @SerializedName("value") val value: JsonElement? = null
)

data class Selection(
    @SerializedName("value") val value: String? = null,
    @SerializedName("label") val label: String? = null
)

data class RideOptionItem(
    @SerializedName("name") val name: String,
    @SerializedName("label") val label: String? = null,
    @SerializedName("value") var value: String? = null
)
