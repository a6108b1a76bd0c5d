package cab.snapp.snappnetwork.model;

import responses.SnappResponseModel;

/** Base of the responses read through the request builders. */
public class SnappNetworkResponseModel extends SnappResponseModel {
}
