/*
 * Carries one ICE candidate through signaling JSON.
 */
package cab.tallano.dakal.internal.webRTC.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the candidate line into sdp, and only usernameFragment may be left out.
 */
data class CustomIceCandidate(
    @SerializedName("candidate") val sdp: String,
    @SerializedName("sdpMid") val sdpMid: String,
    @SerializedName("sdpMLineIndex") val sdpMLineIndex: Int,
    @SerializedName("usernameFragment") val usernameFragment: String? = null,
)
