package request

import com.google.gson.annotations.SerializedName

/** The passenger's rating (1 to 5) of the in-app call of a ride. */
data class RpcCallRating(
    @SerializedName("ride_id") val rideId: String,
    @SerializedName("call_id") val callId: String?,
    @SerializedName("rate") val rate: Double,
)
