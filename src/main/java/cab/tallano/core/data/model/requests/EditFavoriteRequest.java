/*
 * Request body carrying a new name and detailed address for a favorite, which Gson writes under
 * the keys name and detailed_address. Both fields stay null until their setters are called.
 */
package cab.tallano.core.data.model.requests;

import com.google.gson.annotations.SerializedName;

import network.NetworkRequestModel;

/**
 * Request body for editing the name and detailed address of a favorite
 */
public class EditFavoriteRequest extends NetworkRequestModel {

    @SerializedName("name")
    private String name;

    @SerializedName("detailed_address")
    private String detailedAddress;

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getName() {
        return name;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The output is labelled EditFavRequest rather than the class name, and a null field
        // prints as the text null.
        return "EditFavRequest{" + "name='" + name + '\'' + ", detailedAddress='" + detailedAddress + '\'' + '}';
    }
}
