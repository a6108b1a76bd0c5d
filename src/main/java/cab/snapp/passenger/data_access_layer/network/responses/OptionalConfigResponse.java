package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.passenger.data.models.OptionalConfig;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

/** The optional-config answer: the offered update, or null when none is offered. */
public class OptionalConfigResponse extends SnappNetworkResponseModel {

    @SerializedName("optional_config")
    private OptionalConfig optionalConfig;

    public OptionalConfig getOptionalConfig() {
        return optionalConfig;
    }
}
