/*
 * One selectable day with its display text, an offset value and its nested list of available
 * hours.
 */
package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName

data class AvailableDay(
    @SerializedName("available_hours")
    val availableHours: List<AvailableHour>,
    @SerializedName("display_text")
    val displayText: String,
    @SerializedName("offset_value")
    val offsetValue: Int
)
