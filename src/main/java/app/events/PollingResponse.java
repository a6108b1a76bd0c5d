package app.events;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The answer of the event endpoint (GET v2/passenger/event): the passenger's pending events. */
public class PollingResponse extends SnappNetworkResponseModel {

    @SerializedName("events")
    private List<SocketEvent> events = new ArrayList<>();

    public List<SocketEvent> getEvents() {
        return events == null ? new ArrayList<>() : events;
    }
}
