/*
 * Request body carrying a destination's latitude and longitude, written by Gson as destination_lat
 * and destination_lng.
 */
package cab.tallano.passenger.data_access_layer.network.requests;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

public class ChangeDestinationPriceRequest extends BaseRequestModel {

    /**
     * Primitive doubles default to 0.0, so an unset coordinate is sent as 0.0 rather than left out
     * of the JSON.
     */
    @SerializedName("destination_lat")
    private double destinationLat;

    @SerializedName("destination_lng")
    private double destinationLng;

    public ChangeDestinationPriceRequest() {
        super();
    }

    public double getDestinationLat() {
        return destinationLat;
    }

    public double getDestinationLng() {
        return destinationLng;
    }

    public void setDestinationLat(double destinationLat) {
        this.destinationLat = destinationLat;
    }

    public void setDestinationLng(double destinationLng) {
        this.destinationLng = destinationLng;
    }

    /**
     * Prints both coordinates inside braces, for example destinationLat=35.7, destinationLng=51.4.
     */
    @Override
    public String toString() {
        return "ChangeDestinationPriceRequest{" +
                "destinationLat=" + destinationLat +
                ", destinationLng=" + destinationLng +
                '}';
    }
}
