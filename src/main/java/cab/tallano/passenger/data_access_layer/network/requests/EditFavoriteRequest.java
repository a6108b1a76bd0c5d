/*
 * Request body with a favorite's name and detailed address, written by Gson as name and
 * detailed_address.
 */
package cab.tallano.passenger.data_access_layer.network.requests;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

public class EditFavoriteRequest extends BaseRequestModel {

    public EditFavoriteRequest() {
        super();
    }

    /**
     * Unset strings stay null, and Gson by default drops null fields from the JSON instead of
     * writing null.
     */
    @SerializedName("detailed_address")
    private String detailedAddress;

    @SerializedName("name")
    private String name;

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

    /**
     * Both values are quoted, so a missing name prints as name='null'.
     */
    @Override
    public String toString() {
        // The label reads TallanoPassengerEditFavRequest, not the class name, so log searches must
        // use that text.
        return "TallanoPassengerEditFavRequest{" +
                "name='" + name + '\'' +
                ", detailedAddress='" + detailedAddress + '\'' +
                '}';
    }
}
