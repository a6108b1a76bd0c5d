// Our stand-in for the WebRTC library's peer connection (the VoIP media path is a device service that
// can't run here). It moves no audio: it writes and keeps the local and remote descriptions, gives
// one loopback host candidate once its local description is set, and counts itself connected when
// both descriptions are set and the other side's candidate has arrived; it keeps the microphone
// track's state and is closed once.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PeerConnection {
    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onConnectionChange(PeerConnectionState newState);
    }

    private final Observer observer;
    private final AudioTrack audioTrack = new AudioTrack();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private final String sessionId = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()));
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private PeerConnectionState state = PeerConnectionState.NEW;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public AudioTrack getLocalAudioTrack() {
        return audioTrack;
    }

    public synchronized SessionDescription createOffer() {
        return new SessionDescription(SessionDescription.Type.OFFER, sdp("actpass"));
    }

    /** The answer to the remote offer, which must be set first; null without it. */
    public synchronized SessionDescription createAnswer() {
        if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) return null;
        return new SessionDescription(SessionDescription.Type.ANSWER, sdp("active"));
    }

    private String sdp(String setup) {
        return "v=0\r\no=- " + sessionId + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
                + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\na=setup:" + setup + "\r\na=sendrecv\r\na=rtpmap:111 opus/48000/2\r\n";
    }

    public void setLocalDescription(SessionDescription description) {
        synchronized (this) {
            if (state == PeerConnectionState.CLOSED) return;
            localDescription = description;
        }
        observer.onIceCandidate(new IceCandidate("0", 0,
                "candidate:1 1 udp 2122260223 127.0.0.1 " + (40000 + Math.abs(sessionId.hashCode() % 20000)) + " typ host"));
        update();
    }

    public void setRemoteDescription(SessionDescription description) {
        synchronized (this) {
            if (state == PeerConnectionState.CLOSED) return;
            remoteDescription = description;
        }
        update();
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        synchronized (this) {
            if (state == PeerConnectionState.CLOSED || candidate == null || candidate.sdp == null) return false;
            remoteCandidates.add(candidate);
        }
        update();
        return true;
    }

    public synchronized SessionDescription getLocalDescription() {
        return localDescription;
    }

    public synchronized SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public synchronized PeerConnectionState connectionState() {
        return state;
    }

    public void close() {
        synchronized (this) {
            if (state == PeerConnectionState.CLOSED) return;
            state = PeerConnectionState.CLOSED;
        }
        observer.onConnectionChange(PeerConnectionState.CLOSED);
    }

    private void update() {
        PeerConnectionState next;
        synchronized (this) {
            if (state == PeerConnectionState.CLOSED || state == PeerConnectionState.CONNECTED) return;
            if (localDescription == null || remoteDescription == null) return;
            next = remoteCandidates.isEmpty() ? PeerConnectionState.CONNECTING : PeerConnectionState.CONNECTED;
            if (next == state) return;
            state = next;
        }
        observer.onConnectionChange(next);
    }
}
