/*
 * Holds one driver position report parsed by Gson, with coordinates, bearing, accuracy, timestamp,
 * icon tag and ride id. Numeric fields default to 0 and strings to null.
 */
package cab.snapp.core.data.model

import com.google.gson.annotations.SerializedName

data class DriverLocationInfo(
    @field:SerializedName("lat")
    val lat: Double = 0.0,
    @field:SerializedName("lng")
    val lng: Double = 0.0,
    @field:SerializedName("bearing")
    val bearing: Int = 0,
    @field:SerializedName("tag")
    val iconTag: String? = null,
    @field:SerializedName("accuracy")
    val accuracy: Int = 0,
    @field:SerializedName("timestamp")
    val timeStamp: Long = 0,
    @field:SerializedName("ride_id")
    val rideId: String? = null
)
