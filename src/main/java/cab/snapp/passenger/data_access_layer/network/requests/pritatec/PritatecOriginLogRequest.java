/*
 * Describes one origin log entry made of an action code, an origin uuid and a PlaceLatLng,
 * serialized under origin_* keys. All three fields have plain accessors, and toString prints them
 * on a single line.
 */
package cab.snapp.passenger.data_access_layer.network.requests.pritatec;

import cab.snapp.passenger.data.models.PlaceLatLng;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

/**
 * Origin log entry, mirroring PritatecDestinationLogRequest but with origin_* keys.
 */
public class PritatecOriginLogRequest extends BaseRequestModel {

    @SerializedName("action")
    private int action = 1;
    @SerializedName("origin_uuid")
    private String uuid;
    @SerializedName("origin")
    private PlaceLatLng location;

 
    public int getAction() {
        return this.action;
    }

    public PlaceLatLng getLocation() {
        return this.location;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setLocation(PlaceLatLng location) {
        this.location = location;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Labelled with a TallanoPassenger prefix.
        StringBuilder sb = new StringBuilder("TallanoPassengerPritatecOriginLogRequest{action=")
            .append(this.action)
            .append(", uuid='");
        // Wraps the uuid in quotes and prints the location through its own toString, giving e.g.
        // "...{action=1, uuid='u1', location=...}".
        sb.append(this.uuid).append('\'').append(", location=").append(this.location).append('}');
        return sb.toString();
    }

}
