package cab.snapp.map.search.domain;

import j.j.e.x.c;

/**
 * Holds the place's location object. location stays null until it is set.
 */
public class PlaceDetailGeometry {

    @c("location")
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
