/* Our stand-in for the chat SDK's socket event (the SDK is not served by Maven Central): the operator read messages up to a fingerprint. */
package im.crisp.client.internal.event;

public final class ReadEvent {
    public final long fingerprint;

    public ReadEvent(long fingerprint) {
        this.fingerprint = fingerprint;
    }
}
