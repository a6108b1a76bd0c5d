package cab.snapp.passenger.data.models;

import cab.snapp.core.data.model.FormattedAddress;

import com.google.gson.annotations.SerializedName;

/**
 * One saved place of the passenger as the place list carries it: its id, the name the passenger
 * gave it, the detail text and the point with its address.
 */
public class FavoriteModel {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("detailed_address")
    private String detailAddress;

    @SerializedName("formatted_address")
    private FormattedAddress formattedAddress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public FormattedAddress getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(FormattedAddress formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    @Override
    public String toString() {
        return "FavoriteModel{id=" + id + ", name='" + name + "', detailAddress='" + detailAddress
                + "', formattedAddress=" + formattedAddress + '}';
    }
}
