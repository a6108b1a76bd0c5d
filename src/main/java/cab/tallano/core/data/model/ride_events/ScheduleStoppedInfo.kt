/*
 * Holds the text that Gson reads from the JSON key reason.
 */
package cab.tallano.core.data.model.ride_events

import com.google.gson.annotations.SerializedName

data class ScheduleStoppedInfo(@SerializedName("reason") val reason: String)
