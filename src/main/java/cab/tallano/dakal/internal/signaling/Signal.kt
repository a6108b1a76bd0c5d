package cab.tallano.dakal.internal.signaling

import cab.tallano.dakal.internal.webRTC.model.CustomIceCandidate
import cab.tallano.dakal.internal.webRTC.model.CustomSessionDescription
import cab.tallano.dakal.internal.webRTC.model.SignalType
import com.google.gson.annotations.SerializedName

/**
 * One message between the two sides of a call: the offer or answer travels in [sdp], each
 * network candidate in its own trickle [candidate]. [maxDuration] (milliseconds) is the longest
 * talk the server allows, told with its acknowledgement of a call.
 */
internal data class Signal(
    @SerializedName("type") val type: SignalType?,
    @SerializedName("call_id") val callId: String?,
    @SerializedName("ride_id") val rideId: String? = null,
    @SerializedName("sdp") val sdp: CustomSessionDescription? = null,
    @SerializedName("candidate") val candidate: CustomIceCandidate? = null,
    @SerializedName("caller_name") val callerName: String? = null,
    @SerializedName("caller_image") val callerImage: String? = null,
    @SerializedName("max_duration") val maxDuration: Long? = null,
)

/** The signals the other side left for this one. */
internal data class SignalBatch(@SerializedName("signals") val signals: List<Signal>? = null)
