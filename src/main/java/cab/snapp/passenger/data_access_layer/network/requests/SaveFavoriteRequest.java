package cab.snapp.passenger.data_access_layer.network.requests;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

/** Body of the save-place request: the point as the passenger picked it, with its name and detail text. */
public class SaveFavoriteRequest extends BaseRequestModel {

    @SerializedName("lat")
    private final String lat;

    @SerializedName("lng")
    private final String lng;

    @SerializedName("name")
    private final String name;

    @SerializedName("detailed_address")
    private final String detailedAddress;

    public SaveFavoriteRequest(String lat, String lng, String name, String detailedAddress) {
        this.lat = lat;
        this.lng = lng;
        this.name = name;
        this.detailedAddress = detailedAddress;
    }
}
