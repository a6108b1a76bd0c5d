/* Our stand-in for the chat SDK's error (the SDK is not served by Maven Central): a request that failed on the way. */
package im.crisp.client.internal.errors;

public final class NetworkError extends Exception {
    public NetworkError(Throwable cause) { super(cause); }
}
