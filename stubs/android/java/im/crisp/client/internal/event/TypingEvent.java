/* Our stand-in for the chat SDK's socket event (the SDK is not served by Maven Central): the operator is typing or stopped. */
package im.crisp.client.internal.event;

public final class TypingEvent {
    public final boolean typing;

    public TypingEvent(boolean typing) {
        this.typing = typing;
    }
}
