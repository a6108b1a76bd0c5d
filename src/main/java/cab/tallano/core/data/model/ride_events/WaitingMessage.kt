/*
 * Gson fills a list of message strings and the integer from JSON key swap_duration.
 */
package cab.tallano.core.data.model.ride_events

import com.google.gson.annotations.SerializedName

data class WaitingMessage(
    @SerializedName("messages") val messages: List<String>,
    @SerializedName("swap_duration") val swapDuration: Int
)
