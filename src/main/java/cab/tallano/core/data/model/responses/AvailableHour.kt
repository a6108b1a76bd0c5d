/*
 * Hour entry with its list of available minutes; Gson maps value from its field name.
 */
package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName

data class AvailableHour(
    @SerializedName("available_minutes")
    val availableMinutes: List<AvailableMinute>,
    @SerializedName("display_text")
    val displayText: String,
    val value: Int
)
