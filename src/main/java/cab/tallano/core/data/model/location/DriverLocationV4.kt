package cab.tallano.core.data.model.location

import kF.c_2
import kF.d_2

/**
 * With zero defaults, any field can be omitted, and a zero position is still a valid coordinate.
 */
@d_2(generateAdapter = true)
data class DriverLocationV4(
    @c_2(name = "lat") val lat: Double = 0.0,
    @c_2(name = "lng") val lng: Double = 0.0,
    @c_2(name = "bearing") val bearing: Int = 0,
    @c_2(name = "accuracy") val accuracy: Int = 0,
    @c_2(name = "timestamp") val timeStamp: Long = 0,
)
