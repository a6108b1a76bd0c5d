package model

import com.google.gson.annotations.SerializedName
import response.BaseResponse

/** A silent SOS for a ride, sent with where the passenger is. */
data class SosRequest(
    @SerializedName("ride_id") val rideId: String?,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
)

/** The SOS that a request opened. */
data class SosRequestResult(@SerializedName("sos_id") val sosId: String?) : BaseResponse()

/** A ride's SOS: its id and state (the strings of cab.tallano.safety.sos.api.SOSState). */
data class SosStatus(
    @SerializedName("sos_id") val sosId: String?,
    @SerializedName("status") val status: String?,
) : BaseResponse()

/** Where the passenger is now, for an open SOS. */
data class SosLocationRequest(@SerializedName("lat") val lat: Double, @SerializedName("lng") val lng: Double)

/** A text for the agent of an open SOS. */
data class SosNoteRequest(@SerializedName("note") val note: String?)
