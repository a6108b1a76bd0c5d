package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

/** Answer to a credit transfer from the AP wallet: the message to show. */
public class TransferCreditResponse extends SnappNetworkResponseModel {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
