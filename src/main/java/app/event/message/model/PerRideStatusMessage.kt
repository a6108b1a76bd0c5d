/*
 * Gson model holding the list of message texts for one numeric ride status.
 */
package app.event.message.model

import com.google.gson.annotations.SerializedName

data class PerRideStatusMessage(
    @SerializedName("ride_status")
    val rideStatus: Int,
    @SerializedName("texts")
    val texts: List<String>
)
