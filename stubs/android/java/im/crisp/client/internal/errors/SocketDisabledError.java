/* Our stand-in for the chat SDK's error (the SDK is not served by Maven Central): the website's chat socket is off. */
package im.crisp.client.internal.errors;

public final class SocketDisabledError extends Exception {
    public SocketDisabledError(String message) { super(message); }
}
