package cab.tallano.core.data.model.ride_events

import com.google.gson.annotations.SerializedName

/**
 * This class is being used for serializing or Deserialize ride cancel events over JSON.
 */
internal data class CancelEvent(
    /**
     *  Cancel reason
     */
    @SerializedName("message")
    val message: String? = null,
    /**
     *  Cancelled or reallotted ride id.
     */
    @SerializedName("ride_id")
    val rideId: String,
    /**
     *  New ride id in case of reallotment ride.
     */
    @SerializedName("reallotted")
    val reallottedRideId: String? = null,
    @SerializedName("is_chat_enable")
    val isChatEnable: Boolean = false,
    /**
     * Flag that indicates to show the Routing feature or not.
     */
    @SerializedName("is_routing_enable")
    val isRoutingEnable: Boolean = false
)
