// Our stand-in for the WebRTC library's local audio track (the VoIP media path is a device service
// that can't run here): it only keeps whether the microphone's audio is sent (not muted).
package org.webrtc;

public class AudioTrack {
    private volatile boolean enabled = true;

    public boolean setEnabled(boolean enabled) {
        this.enabled = enabled;
        return true;
    }

    public boolean enabled() {
        return enabled;
    }
}
