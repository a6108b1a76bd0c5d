/*
 * Wraps one WebRTC peer connection for a call and converts between the library's
 * SessionDescription and IceCandidate and the signalling models. Candidates found locally and
 * connection state changes leave through the two callbacks given at construction. offer or answer
 * also sets the result as the local description, while setRemote and addCandidate take in what the
 * other side sent. setMicrophoneEnabled toggles the local audio track, and close ends the
 * connection.
 */
package cab.tallano.dakal.internal.webRTC

import cab.tallano.dakal.internal.webRTC.model.CustomIceCandidate
import cab.tallano.dakal.internal.webRTC.model.CustomSessionDescription
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription

/**
 * The media side of one call: a peer connection whose descriptions and candidates travel as the
 * signalling models, and the microphone's track.
 */
internal class WebRtcClient(
    factory: PeerConnectionFactory,
    private val onCandidate: (CustomIceCandidate) -> Unit,
    private val onState: (PeerConnection.PeerConnectionState) -> Unit,
) {
    /**
     * Each local candidate keeps its sdp, sdpMid and m-line index, the same three fields
     * addCandidate uses to rebuild a candidate on the other side.
     */
    private val connection = factory.createPeerConnection(object : PeerConnection.Observer {
        override fun onIceCandidate(candidate: IceCandidate) =
            onCandidate(CustomIceCandidate(candidate.sdp, candidate.sdpMid, candidate.sdpMLineIndex))

        override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) = onState(newState)
    })

    fun offer(): CustomSessionDescription = connection.createOffer().also { connection.setLocalDescription(it) }.toCustom()

    /** The answer to the offer set as remote; null when there is none. */
    fun answer(): CustomSessionDescription? = connection.createAnswer()?.also { connection.setLocalDescription(it) }?.toCustom()

    /**
     * The type is matched by enum constant name, so both enums must share names; a name with no
     * match makes valueOf throw.
     */
    fun setRemote(description: CustomSessionDescription) =
        connection.setRemoteDescription(SessionDescription(SessionDescription.Type.valueOf(description.type.name), description.description))

    fun addCandidate(candidate: CustomIceCandidate) =
        connection.addIceCandidate(IceCandidate(candidate.sdpMid, candidate.sdpMLineIndex, candidate.sdp))

    fun setMicrophoneEnabled(enabled: Boolean) {
        connection.localAudioTrack.setEnabled(enabled)
    }

    fun close() = connection.close()

    private fun SessionDescription.toCustom() =
        CustomSessionDescription(CustomSessionDescription.Type.valueOf(type.name), description)
}
