package locationmodel

import com.google.gson.annotations.SerializedName

/** The passenger's position sent with personalized super-app requests. */
data class LocationRequest(
    @SerializedName("lat") val lat: Double,
    @SerializedName("long") val lng: Double,
)
