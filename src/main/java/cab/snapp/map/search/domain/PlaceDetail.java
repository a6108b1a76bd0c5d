/*
 * Gson model of a place detail result. The keys place_id, name, formatted_address and geometry
 * fill the four fields, and the getters only read them. A key missing from the JSON leaves its
 * field null.
 */
package cab.snapp.map.search.domain;

import com.google.gson.annotations.SerializedName;

/**
 * The "result" of a place detail lookup: its id, name, address and geometry.
 */
public class PlaceDetail {

    @SerializedName("place_id")
    private String placeId;

    @SerializedName("name")
    private String name;

    @SerializedName("formatted_address")
    private String formattedAddress;

    @SerializedName("geometry")
    private PlaceDetailGeometry geometry;

    public String getPlaceId() {
        return placeId;
    }

    public String getName() {
        return name;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public PlaceDetailGeometry getGeometry() {
        return geometry;
    }
}
