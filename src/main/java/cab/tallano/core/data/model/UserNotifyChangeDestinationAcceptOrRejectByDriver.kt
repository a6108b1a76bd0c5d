/*
 * Serializable payload pairing a ride id with whether the user was notified.
 */
package cab.tallano.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UserNotifyChangeDestinationAcceptOrRejectByDriver(val rideId: String, val userNotified: Boolean)
