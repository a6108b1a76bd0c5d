/*
 * Minute entry with display text, a conflict flag, an optional message, a timestamp and a value.
 */
package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName

data class AvailableMinute(
    @SerializedName("display_text")
    val displayText: String,
    @SerializedName("has_conflict")
    val hasConflict: Boolean,
    val message: String?,
    val timestamp: Long,
    val value: Int
)
