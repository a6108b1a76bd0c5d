package cab.snapp.core.data.model.requests

import com.google.gson.annotations.SerializedName
import network.NetworkRequestModel

/** A point sent to the ride service (the new pickup of a ride whose origin moves). */
data class LocationRequest(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double
) : NetworkRequestModel()
