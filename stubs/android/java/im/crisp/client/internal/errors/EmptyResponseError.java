/* Our stand-in for the chat SDK's error (the SDK is not served by Maven Central): an answer without a body. */
package im.crisp.client.internal.errors;

public final class EmptyResponseError extends Exception {
    public EmptyResponseError(String message) { super(message); }
}
