package network;

/** Base of the request bodies sent to the API; each subclass holds its own JSON fields. */
public class NetworkRequestModel {
}
