package app.events;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * One real-time event of the passenger (ride accepted, driver arrived, new chat message...), as
 * the broker publishes it and the event endpoint lists it: id, channel, type, time and its data.
 */
public class SocketEvent {

    @SerializedName("id")
    private String eventId;

    @SerializedName("channel")
    private String channel;

    @SerializedName("type")
    private String eventType;

    @SerializedName("time")
    private long time;

    @SerializedName("expires_in")
    private Long expiresIn;

    @SerializedName("data")
    private JsonObject data;

    /** How the event is acknowledged: the route that delivered it; not sent by the server. */
    private transient String ackId;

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

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public JsonObject getData() {
        return data;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    public String getAckId() {
        return ackId;
    }

    public void setAckId(String ackId) {
        this.ackId = ackId;
    }

    @Override
    public String toString() {
        return "SocketEvent{id=" + eventId + ", channel=" + channel + ", type=" + eventType + ", time=" + time + '}';
    }
}
