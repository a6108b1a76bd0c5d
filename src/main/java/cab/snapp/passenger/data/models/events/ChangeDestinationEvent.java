/*
 * Holds one destination-change event for a ride: the ride id, the new destination coordinates, its
 * formatted address and the final price. Gson maps the snake_case JSON keys onto these camelCase
 * fields through the annotations. The class is a plain holder with getters, setters and a toString
 * for logs.
 */
package cab.snapp.passenger.data.models.events;

import com.google.gson.annotations.SerializedName;

public class ChangeDestinationEvent {
    /**
     * Each annotation fixes the JSON key. A key that is absent leaves the field at its default:
     * null for strings, 0.0 for coordinates and 0 for the price.
     */
    @SerializedName("ride_id") private String rideId;
    @SerializedName("destination_lat") private double destinationLat;
    @SerializedName("destination_lng") private double destinationLng;
    @SerializedName("destination_formatted_address") private String destinationFormattedAddress;
    /**
     * The price is an int, so a JSON value outside the int range or with a fraction cannot be
     * stored here as is.
     */
    @SerializedName("final_price") private int finalPrice;

    public String getDestinationFormattedAddress() {
        return destinationFormattedAddress;
    }

    public double getDestinationLat() {
        return destinationLat;
    }

    public double getDestinationLng() {
        return destinationLng;
    }

    public int getFinalPrice() {
        return finalPrice;
    }

    public String getRideId() {
        return rideId;
    }

    public void setDestinationFormattedAddress(String destinationFormattedAddress) {
        this.destinationFormattedAddress = destinationFormattedAddress;
    }

    public void setDestinationLat(double destinationLat) {
        this.destinationLat = destinationLat;
    }

    public void setDestinationLng(double destinationLng) {
        this.destinationLng = destinationLng;
    }

    public void setFinalPrice(int finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are printed raw. A null address
        // therefore shows as 'null'.
        return "ChangeDestinationEvent{" + "rideId='" + rideId + '\'' + ", destinationLat=" + destinationLat + ", destinationLng=" + destinationLng + ", destinationFormattedAddress='" + destinationFormattedAddress + '\'' + ", finalPrice=" + finalPrice + '}';
    }
}
