/*
 * Immutable location sample mapped by Gson that carries coordinates, an integer bearing, an
 * optional Eta and a Long timestamp. Eta is the only field declared nullable.
 */
package cab.snapp.passenger.data.models

import cab.tallano.passenger.data.models.Eta

import com.google.gson.annotations.SerializedName

data class LocationInfo(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double,
    @SerializedName("bearing")
    val bearing: Int,
    @SerializedName("eta")
    val eta: Eta?,
    @SerializedName("timestamp")
    val timestamp: Long
)
