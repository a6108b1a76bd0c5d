package cab.snapp.passenger.data_access_layer.network.responses;

import com.google.gson.annotations.SerializedName;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

/** Answer to a wallet registration: the page that continues it. */
public class ApWalletRegistrationResponse extends SnappNetworkResponseModel {
    @SerializedName("redirect_url")
    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
