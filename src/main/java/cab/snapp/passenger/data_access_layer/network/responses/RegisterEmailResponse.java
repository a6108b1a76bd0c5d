package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

/** Answer of the registration email request; callers only need that it succeeded. */
public class RegisterEmailResponse extends SnappNetworkResponseModel {
}
