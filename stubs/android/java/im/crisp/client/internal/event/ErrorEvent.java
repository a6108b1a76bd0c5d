/* Our stand-in for the chat SDK's session/error event (the SDK is not served by Maven Central): the
 * session the socket reports, or why it refused one. Kept by MessageCache as the session. */
package im.crisp.client.internal.event;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ErrorEvent implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("session_id") private final String sessionId;
    @SerializedName("reason") private final String reason;

    public ErrorEvent(String sessionId, String reason) {
        this.sessionId = sessionId;
        this.reason = reason;
    }

    public String getSessionId() { return sessionId; }
    public String getReason() { return reason; }
}
