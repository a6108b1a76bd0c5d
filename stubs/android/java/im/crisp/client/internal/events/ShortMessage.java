/* Our stand-in for the chat SDK's message preview (the SDK is not served by Maven Central): a message
 * as a notification carries it. */
package im.crisp.client.internal.events;

import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.Sender;

import java.util.Date;
import java.util.List;

public final class ShortMessage extends Message {
    private static final long serialVersionUID = 1L;

    public ShortMessage(MessageContent content, long fingerprint, MessageSender from, boolean me, MessageOrigin origin,
                        List preview, Date timestamp, MessageType type, boolean read, Sender user) {
        super(content, fingerprint, from, me, origin, preview, timestamp, type, read, user);
    }
}
