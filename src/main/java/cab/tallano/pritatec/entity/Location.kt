/*
 * Latitude and longitude pair that Gson maps to and from JSON keys of the same names.
 */
package cab.tallano.pritatec.entity

import com.google.gson.annotations.SerializedName

data class Location constructor(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
