/*
 * Moshi model of a driver position with bearing, accuracy and timestamp. Every field defaults to
 * zero when it is left out of the constructor call.
 */
package cab.tallano.core.data.model.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverLocationV4(
    @Json(name = "lat") val lat: Double = 0.0,
    @Json(name = "lng") val lng: Double = 0.0,
    @Json(name = "bearing") val bearing: Int = 0,
    @Json(name = "accuracy") val accuracy: Int = 0,
    @Json(name = "timestamp") val timeStamp: Long = 0,
)
