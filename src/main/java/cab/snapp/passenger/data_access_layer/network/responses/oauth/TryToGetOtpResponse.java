package cab.snapp.passenger.data_access_layer.network.responses.oauth;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

/** Answer of the one-time code request; callers only need that it was sent. */
public class TryToGetOtpResponse extends SnappNetworkResponseModel {
}
