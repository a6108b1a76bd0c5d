/*
 * Gson shape of a coordinate: lat and lng as strings, placeId under the place_id key.
 */
package cab.snapp.passenger.data.cab

import com.google.gson.annotations.SerializedName

data class CabCoordinateDTO(
    @SerializedName("lat") val lat: String,
    @SerializedName("lng") val lng: String,
    @SerializedName("place_id") var placeId: String? = null
)
