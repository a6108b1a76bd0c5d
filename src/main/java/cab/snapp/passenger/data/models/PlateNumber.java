package cab.snapp.passenger.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * A vehicle's plate: two number parts and a character, the national (Iran) id and the city, and
 * the plate type.
 */
public class PlateNumber {
    @SerializedName("type")
    private int type;
    @SerializedName("part_a")
    private String partA;
    @SerializedName("part_b")
    private String partB;
    @SerializedName("character")
    private String character;
    @SerializedName("iran_id")
    private String iranId;
    @SerializedName("city_name")
    private String cityName;

    public int getType() {
        return type;
    }

    public String getPartA() {
        return partA;
    }

    public String getPartB() {
        return partB;
    }

    public String getCharacter() {
        return character;
    }

    public String getIranId() {
        return iranId;
    }

    public String getCityName() {
        return cityName;
    }
}
