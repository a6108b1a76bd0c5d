/*
 * Immutable pair of a ride id string and a userNotified flag.
 */
package cab.snapp.passenger.data.models

data class UserNotifyChangeDestinationAcceptOrRejectByDriver(
        val rideId: String,
        val userNotified : Boolean
)
