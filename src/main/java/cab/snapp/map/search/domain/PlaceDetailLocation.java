/*
 * Gson-mapped coordinates read from JSON keys "lat" and "lng". A missing key leaves its primitive
 * double at 0.0. For lat 1.5 and lng 2.0, toString gives "PlaceDetailLocation{latitude=1.5,
 * longitude=2.0}".
 */
package cab.snapp.map.search.domain;

import com.google.gson.annotations.SerializedName;

public class PlaceDetailLocation {

    @SerializedName("lat")
    private double latitude;

    @SerializedName("lng")
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return new StringBuilder("PlaceDetailLocation{")
                .append("latitude=").append(latitude)
                .append(", longitude=").append(longitude)
                .append('}').toString();
    }
}
