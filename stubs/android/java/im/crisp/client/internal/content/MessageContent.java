/* Our stand-in for the chat SDK's message content type (the SDK is not served by Maven Central). */
package im.crisp.client.internal.content;

import java.io.Serializable;

public interface MessageContent extends Serializable {
}
