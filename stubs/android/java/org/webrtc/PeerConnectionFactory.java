// Our stand-in for the WebRTC library's factory (the VoIP media path is a device service that can't
// run here): it makes the stand-in peer connections.
package org.webrtc;

public class PeerConnectionFactory {
    public PeerConnection createPeerConnection(PeerConnection.Observer observer) {
        return new PeerConnection(observer);
    }
}
