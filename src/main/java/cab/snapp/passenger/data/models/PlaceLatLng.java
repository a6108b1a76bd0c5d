package cab.snapp.passenger.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * A point as the place search and its logs carry it: "lat" and "lng" keys, like the other
 * location models here.
 */
public class PlaceLatLng {

    @SerializedName("lat")
    private double latitude;

    @SerializedName("lng")
    private double longitude;

    public PlaceLatLng() {
    }

    public PlaceLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "PlaceLatLng{latitude=" + latitude + ", longitude=" + longitude + '}';
    }
}
