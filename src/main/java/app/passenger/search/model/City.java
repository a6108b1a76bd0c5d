/*
 * Gson-mapped city entry from a search response: name, numeric id, description and centroid. The
 * getters and setters use shorter names than the fields, so getId reads cityId and setName writes
 * cityName.
 */
package app.passenger.search.model;

import cab.snapp.passenger.data.models.PlaceLatLng;

import com.google.gson.annotations.SerializedName;

public class City {

    @SerializedName("name")
    public String cityName;

    @SerializedName("id")
    public int cityId;

    @SerializedName("description")
    public String description;

    @SerializedName("centroid")
    public PlaceLatLng centerLatLng;

    /**
     * No-argument constructor for Gson; the fields stay null, and cityId stays 0, until they are
     * set.
     */
    public City() {
    }

    /**
     * @return The centerLatLng
     */
    public PlaceLatLng getCenterLatLng() {
        return centerLatLng;
    }

    /**
     * @param centerLatLng The centroid
     */
    public void setCenterLatLng(PlaceLatLng centerLatLng) {
        this.centerLatLng = centerLatLng;
    }

    /**
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description city description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return The id
     */
    public int getId() {
        return cityId;
    }

    /**
     * @param id The id
     */
    public void setId(int id) {
        this.cityId = id;
    }

    /**
     * @return The name
     */
    public String getName() {
        return cityName;
    }

    /**
     * @param desc The name
     */
    public void setName(String desc) {
        this.cityName = desc;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("City{");
        // The int id is printed in quotes; example: id 7 named X with nothing else set prints
        // City{id='7', name='X', description='null', centerLatLng=null}.
        sb.append("id='").append(cityId).append('\'');
        sb.append(", name='").append(cityName).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append(", centerLatLng=").append(centerLatLng);
        sb.append('}');
        return sb.toString();
    }
}
