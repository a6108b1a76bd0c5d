package cab.snapp.core.data.model.requests

import com.google.gson.annotations.SerializedName
import network.NetworkRequestModel

/** A point sent to the server: the new pickup of a ride whose origin moves, or where the passenger is (home content). */
data class LocationRequest(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double
) : NetworkRequestModel()
