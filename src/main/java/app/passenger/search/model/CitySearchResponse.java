/*
 * Gson-mapped body of the city search call: the city list comes from the predictions array, next
 * to a status string and a powered-by string, and the class extends the network library's response
 * model.
 */
package app.passenger.search.model;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Object of city search API response
 */

public class CitySearchResponse extends SnappNetworkResponseModel {


    /**
     * The JSON key is predictions, not a city name; the field can be renamed only if this
     * annotation stays.
     */
    @SerializedName("predictions")
    public List<City> cityList;

    @SerializedName("status")
    private String status;

    /**
     * The annotation maps a hyphenated JSON key, which cannot be a Java field name.
     */
    @SerializedName("powered-by")
    private String poweredBy;

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    public String getPoweredBy() {
        return poweredBy;
    }

    public void setPoweredBy(String poweredBy) {
        this.poweredBy = poweredBy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CitySearchResponse{");
        sb.append("cityList=").append(cityList);
        sb.append(", status='").append(status).append('\'');
        sb.append(", poweredBy='").append(poweredBy).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
