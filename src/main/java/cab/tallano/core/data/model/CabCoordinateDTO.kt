/*
 * Wire form of a coordinate for Gson, with latitude and longitude as strings.
 */
package cab.tallano.core.data.model

import com.google.gson.annotations.SerializedName

data class CabCoordinateDTO(
    @SerializedName("lat")
    val lat: String,
    @SerializedName("lng")
    val lng: String,
    @SerializedName("place_id")
    var placeId: String? = null
)
