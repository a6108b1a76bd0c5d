/*
 * Groups two nested topic settings that Gson reads from the "driver_location" and "events" JSON
 * keys into a DriverLocationBean and an EventsBean. Either field stays null when its key is
 * absent.
 */
package cab.snapp.passenger.data_access_layer.network.responses.config;

import cab.tallano.passenger.data_access_layer.network.responses.config.DriverLocationBean;

import com.google.gson.annotations.SerializedName;

public class TopicsBean {

    @SerializedName("driver_location")
    private DriverLocationBean driverLocation;

    @SerializedName("events")
    private EventsBean events;

    public DriverLocationBean getDriverLocation() {
        return driverLocation;
    }

    public EventsBean getEvents() {
        return events;
    }

    public void setDriverLocation(DriverLocationBean driverLocation) {
        this.driverLocation = driverLocation;
    }

    public void setEvents(EventsBean events) {
        this.events = events;
    }
}
