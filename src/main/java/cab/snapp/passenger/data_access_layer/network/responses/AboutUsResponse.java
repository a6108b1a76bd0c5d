package cab.snapp.passenger.data_access_layer.network.responses;

import com.google.gson.annotations.SerializedName;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

/** The about text of the app and the page of its terms. */
public class AboutUsResponse extends SnappNetworkResponseModel {
    @SerializedName("about_content")
    private String aboutContent;

    @SerializedName("terms_url")
    private String termsUrl;

    public String getAboutContent() {
        return aboutContent;
    }

    public String getTermsUrl() {
        return termsUrl;
    }
}
