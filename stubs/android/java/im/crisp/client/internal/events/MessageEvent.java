/* Our stand-in for the chat SDK's compose event (the SDK is not served by Maven Central): an event
 * about the conversation (such as the operator composing) whose data the message list shows as a row. */
package im.crisp.client.internal.events;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class MessageEvent {
    @SerializedName("type") private final String type;
    @SerializedName("data") private final Data data;

    public MessageEvent(String type, Data data) {
        this.type = type;
        this.data = data;
    }

    public String getType() { return type; }
    public Data getData() { return data; }

    public static final class Data {
        @SerializedName("excerpt") public String excerpt;
        @SerializedName("timestamp") public Date timestamp;
    }
}
