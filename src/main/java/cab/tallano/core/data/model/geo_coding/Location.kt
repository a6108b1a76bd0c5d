/*
 * Gson model of a latitude and longitude pair read from the lat and lng keys.
 */
package cab.tallano.core.data.model.geo_coding

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double
)
