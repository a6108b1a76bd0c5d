/*
 * Request body for the acknowledgement call, with four string fields that Gson writes under the
 * JSON keys id, channel, type and time. The constructor fills all four at once, and each setter
 * can replace one of them afterwards, before the body is sent.
 */
package cab.tallano.core.data.model.requests;

import com.google.gson.annotations.SerializedName;

import network.NetworkRequestModel;

/**
 * This model is used to express that an event has been received using ack api.
 */
public class AcknowledgementEventRequest extends NetworkRequestModel {

    @SerializedName("id")
    private String eventId;

    @SerializedName("channel")
    private String eventChannel;

    @SerializedName("type")
    private String eventType;

    @SerializedName("time")
    private String eventTime;

    /**
     * Arguments are stored as given, with no checks, so a null argument leaves that key empty.
     * With Gson's default settings a null field is left out of the JSON.
     */
    public AcknowledgementEventRequest(String id, String channel, String type, String time) {
        this.eventId = id;
        this.eventChannel = channel;
        this.eventType = type;
        this.eventTime = time;
    }

    public String getEventChannel() {
        return this.eventChannel;
    }

    public String getEventId() {
        return this.eventId;
    }

    public String getEventTime() {
        return this.eventTime;
    }

    public String getEventType() {
        return this.eventType;
    }

    public void setEventChannel(String channel) {
        this.eventChannel = channel;
    }

    public void setEventId(String id) {
        this.eventId = id;
    }

    public void setEventTime(String time) {
        this.eventTime = time;
    }

    public void setEventType(String type) {
        this.eventType = type;
    }
}
