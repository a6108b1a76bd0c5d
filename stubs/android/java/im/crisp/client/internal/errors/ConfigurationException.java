/* Our stand-in for the chat SDK's error (the SDK is not served by Maven Central): the chat is not configured. */
package im.crisp.client.internal.errors;

public final class ConfigurationException extends Exception {
    public ConfigurationException(String message) { super(message); }
}
