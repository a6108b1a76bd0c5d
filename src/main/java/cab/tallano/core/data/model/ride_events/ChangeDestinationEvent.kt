package cab.tallano.core.data.model.ride_events

import com.google.gson.annotations.SerializedName

/**
 * This class is being used for the serializing of change destination events over JSON
 */

internal data class ChangeDestinationEvent(
    /**
     *  ride id
     */
    @SerializedName("ride_id")
    val rideId: String,
    /**
     *  new destination latitude
     */
    @SerializedName("destination_lat")
    val destinationLat: Double = -1.0,
    /**
     *  new destination longitude
     */
    @SerializedName("destination_lng")
    val destinationLng: Double = -1.0,
    /**
     *  new destination address
     */
    @SerializedName("destination_formatted_address")
    val destinationFormattedAddress: String? = null,
    /**
     *  new trip price
     */
    @SerializedName("final_price")
    val finalPrice: Int = -1
)
