package cab.tallano.passenger.data_access_layer.network.responses;

import cab.snapp.passenger.data.models.areagateway.AreaGateway;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a pin request: the formatted address of the point and, where the point lies in
 * one, the area gateway with its gates.
 */
public class PinResponse extends SnappNetworkResponseModel {

    @SerializedName("formatted_address")
    private String formattedAddress;

    @SerializedName("area_gateway")
    private AreaGateway areaGateway;

    public String getTallanoFormattedAddress() {
        return formattedAddress;
    }

    public AreaGateway getAreaGateway() {
        return areaGateway;
    }
}
