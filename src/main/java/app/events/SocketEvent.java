package app.events;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * An event pushed to the app over its event channel (MQTT, or polling as a fallback): its type, id,
 * the channel it came on, the id to acknowledge it with, its lifetime and its JSON data.
 */
public class SocketEvent {
    @SerializedName("event_type")
    private String eventType;
    @SerializedName("event_id")
    private String eventId;
    @SerializedName("channel")
    private String channel;
    @SerializedName("ack_id")
    private String ackId;
    @SerializedName("expires_in")
    private Long expiresIn;
    @SerializedName("time")
    private long time;
    @SerializedName("data")
    private JsonElement data;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAckId() {
        return ackId;
    }

    public void setAckId(String ackId) {
        this.ackId = ackId;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
