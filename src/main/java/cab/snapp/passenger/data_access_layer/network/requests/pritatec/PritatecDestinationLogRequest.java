package cab.snapp.passenger.data_access_layer.network.requests.pritatec;

import cab.snapp.passenger.data.models.PlaceLatLng;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

/**
 * Destination log entry. It differs from PritatecOriginLogRequest only in its action default and its
 * destination_* JSON keys.
 */
public class PritatecDestinationLogRequest extends BaseRequestModel {

    /**
     * 2 marks a destination entry, while the origin request uses 1. Keep the two defaults
     * distinct, or the entries can only be told apart by their keys.
     */
    @SerializedName("action")
    private int action = 2;
    @SerializedName("destination_uuid")
    private String uuid;
    @SerializedName("destination")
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
        // Labelled with a TallanoPassenger prefix that does not match the class name.
        StringBuilder sb = new StringBuilder("TallanoPassengerPritatecDestinationLogRequest{action=")
            .append(this.action)
            .append(", uuid='");
        sb.append(this.uuid).append('\'').append(", location=").append(this.location).append('}');
        return sb.toString();
    }

}
