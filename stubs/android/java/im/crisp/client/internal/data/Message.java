/* Our stand-in for the chat SDK's message model (the SDK is not served by Maven Central): the wire
 * fields that the app's MessageAdapter reads, and the local display state that its MessageCache
 * keeps (sending, read, grouping). Kept on disk by Java serialization. */
package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import im.crisp.client.internal.content.Attachment;
import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.content.TextContent;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class Message implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Type of the "preview" array: the link previews of a message. */
    public static final Type PREVIEW_TYPE = new TypeToken<ArrayList<Preview>>() { }.getType();

    /** Local state that stays off the wire (MessageTypeAdapterFactory strips these keys). */
    public static final String[] LOCAL_KEYS = {"sending", "sent", "delivered", "deliveredVisible", "firstOfGroup", "lastOfGroup"};

    @SerializedName("content") private MessageContent content;
    @SerializedName("fingerprint") private long fingerprint;
    @SerializedName("from") private MessageSender from;
    @SerializedName("is_me") private boolean me;
    @SerializedName("origin") private MessageOrigin origin;
    @SerializedName("preview") private List<Preview> preview;
    @SerializedName("timestamp") private Date timestamp;
    @SerializedName("type") private MessageType type;
    @SerializedName("read") private boolean read;
    @SerializedName("user") private Sender user;

    private boolean sending;
    private boolean sent;
    private boolean delivered;
    private boolean deliveredVisible;
    private boolean firstOfGroup;
    private boolean lastOfGroup = true;

    public Message(MessageContent content, long fingerprint, MessageSender from, boolean me, MessageOrigin origin,
                   List preview, Date timestamp, MessageType type, boolean read, Sender user) {
        this.content = content;
        this.fingerprint = fingerprint;
        this.from = from;
        this.me = me;
        this.origin = origin;
        this.preview = preview;
        this.timestamp = timestamp;
        this.type = type;
        this.read = read;
        this.user = user;
    }

    /** The fingerprint is the message's id. */
    public long getId() { return fingerprint; }
    public MessageContent getContent() { return content; }
    public MessageType getType() { return type; }
    public MessageOrigin getOrigin() { return origin; }
    public Date getTimestamp() { return timestamp; }
    public Sender getSender() { return user; }
    public boolean isMe() { return me; }
    public List<Preview> getPreview() { return preview == null ? Collections.emptyList() : preview; }
    public boolean isFromOperator() { return from == MessageSender.OPERATOR; }
    /** Messages the SDK itself inserts (negative fingerprints, such as the welcome line) are system messages. */
    public boolean isSystem() { return fingerprint < 0; }
    public boolean hasAttachment() { return content instanceof Attachment; }
    public String getText() { return content instanceof TextContent ? ((TextContent) content).getText() : null; }

    public boolean isSending() { return sending; }
    public void setSending(boolean sending) { this.sending = sending; }
    public boolean isSent() { return sent; }
    public void setSent(boolean sent) { this.sent = sent; }
    public boolean isRead() { return read; }
    public void setRead(boolean read) { this.read = read; }
    public boolean isDelivered() { return delivered; }
    public void setDelivered(boolean delivered) { this.delivered = delivered; }
    public boolean isDeliveredVisible() { return deliveredVisible; }
    public void setDeliveredVisible(boolean deliveredVisible) { this.deliveredVisible = deliveredVisible; }
    public boolean isFirstOfGroup() { return firstOfGroup; }
    public void setFirstOfGroup(boolean firstOfGroup) { this.firstOfGroup = firstOfGroup; }
    public boolean isLastOfGroup() { return lastOfGroup; }
    public void setLastOfGroup(boolean lastOfGroup) { this.lastOfGroup = lastOfGroup; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Message && ((Message) o).fingerprint == fingerprint;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(fingerprint);
    }

    public enum MessageSender {
        @SerializedName("user") USER,
        @SerializedName("operator") OPERATOR
    }

    /** Where a message was written; its wire form is MessageOriginAdapter's. */
    public enum MessageOrigin {
        CHAT("chat"), EMAIL("email"), URN("urn");

        private final String key;

        MessageOrigin(String key) { this.key = key; }

        public String getKey() { return key; }
    }

    public enum MessageType {
        @SerializedName("text") TEXT,
        @SerializedName("file") FILE,
        @SerializedName("animation") ANIMATION,
        @SerializedName("audio") AUDIO,
        @SerializedName("picker") PICKER,
        @SerializedName("field") FIELD;

        /** Content class per type; this stand-in has text and file-like content only. */
        public static final Map<MessageType, Class<? extends MessageContent>> TYPE_TO_CLASS = new EnumMap<>(MessageType.class);

        static {
            TYPE_TO_CLASS.put(TEXT, TextContent.class);
            TYPE_TO_CLASS.put(FILE, Attachment.class);
            TYPE_TO_CLASS.put(ANIMATION, Attachment.class);
            TYPE_TO_CLASS.put(AUDIO, Attachment.class);
        }
    }

    /** A link preview shown under a message. */
    public static final class Preview implements Serializable {
        private static final long serialVersionUID = 1L;
        @SerializedName("url") public String url;
        @SerializedName("title") public String title;
    }
}
