/*
 * Holds one message as parsed from JSON, where the Gson SerializedName keys map id, sent_time,
 * from and content onto final fields that the getters expose. The constructor throws on a null
 * content or sentTime, and equality and hashing are defined by the message text rather than the
 * content object.
 */
package cab.tallano.cheetah_module.data.response;

import cab.snapp.cheetah_module.data.model.ResponseContent;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MessageEntity {

    @SerializedName("id")
    private final int messageId;

    @SerializedName("sent_time")
    private final String sentTime;

    @SerializedName("from")
    private final int sender;

    @SerializedName("content")
    private final ResponseContent content;


    public MessageEntity(ResponseContent content, int sender, int messageId, String sentTime) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(sentTime, "sentTime");
        this.content = content;
        this.sender = sender;
        this.messageId = messageId;
        this.sentTime = sentTime;
    }

    /**
     * Returns the sender number read from the JSON key "from".
     */
    public int getFrom() {
        return sender;
    }

    public ResponseContent getContent() {
        return content;
    }

    public int getId() {
        return messageId;
    }

    public String getSentTime() {
        return sentTime;
    }

    /**
     * Content is compared only by its text, so two messages with different content objects but
     * equal text, or both with null text, are equal when sender, id and sent time also match.
     */
    @SuppressWarnings("NullableProblems")
    @Override
    public boolean equals(Object other) {
        if (other instanceof MessageEntity) {
            return Intrinsics.areEqual(content.getText(), ((MessageEntity) other).content.getText()) && sender == ((MessageEntity) other).sender && messageId == ((MessageEntity) other).messageId && Intrinsics.areEqual(sentTime, ((MessageEntity) other).sentTime);
        } else {
            return false;
        }
    }

    /**
     * The hash uses the text length, not the text itself, and leaves out sentTime; equal messages
     * still share a hash because equal texts have equal lengths. Example: text "hi", sender 3, id
     * 7 gives (2*31+3)*31+7 = 2022.
     */
    @Override
    public int hashCode() {
        String text = content.getText();
        int result = text != null ? text.length() : 0;
        result = result * 31 + sender;
        result = result * 31 + messageId;
        return result;
    }

}
