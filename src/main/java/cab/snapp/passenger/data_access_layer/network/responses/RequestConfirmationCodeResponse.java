package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

/** The answer to a confirmation-code request; its callers only need that it arrived. */
public class RequestConfirmationCodeResponse extends SnappNetworkResponseModel {
}
