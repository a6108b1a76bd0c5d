package cab.snapp.passenger.data_access_layer.network.requests;

/**
 * The body of a ride request (POST v2/passenger/ride). Nothing builds one yet, so it holds no
 * field; the request screens add the ones they send.
 */
public class RideRequest {
}
