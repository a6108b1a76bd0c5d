// Our stand-in for the WebRTC library's session description (the VoIP media path is a device service
// that can't run here): a type and its SDP text.
package org.webrtc;

public class SessionDescription {
    public enum Type { OFFER, PRANSWER, ANSWER }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
