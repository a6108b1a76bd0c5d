/* Our stand-in for the chat SDK's socket event (the SDK is not served by Maven Central): the operators are online or away. */
package im.crisp.client.internal.event;

public final class AvailabilityEvent {
    public final boolean online;

    public AvailabilityEvent(boolean online) {
        this.online = online;
    }
}
