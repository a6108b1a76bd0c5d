/*
 * Immutable value pairing a ride count with the last ride's id.
 */
package cab.tallano.passenger.data.cab.ride.model

data class SafetyRideData(val rideCount: Int, val lastRideId: String)
