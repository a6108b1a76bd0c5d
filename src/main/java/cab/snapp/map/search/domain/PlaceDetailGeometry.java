/*
 * Gson-mapped geometry of a place detail, whose JSON "location" object becomes a
 * PlaceDetailLocation; toString embeds the location's own text, or "null" when it is absent.
 */
package cab.snapp.map.search.domain;

import com.google.gson.annotations.SerializedName;

public class PlaceDetailGeometry {

    @SerializedName("location")
    private PlaceDetailLocation location;

    public PlaceDetailLocation getLocation() {
        return location;
    }

    public void setLocation(PlaceDetailLocation location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return new StringBuilder("PlaceDetailGeometry{")
                .append("location=").append(location)
                .append('}').toString();
    }
}
