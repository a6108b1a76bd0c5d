/*
 * Stores ride-related preference values as one kotlinx-serializable record, and gives every field
 * a default so a fresh or partly written record still decodes.
 */
package cab.tallano.core.data.model.preferences

import cab.tallano.core.data.model.UserNotifyChangeDestinationAcceptOrRejectByDriver
import cab.tallano.core.data.model.responses.RideRatingReasonsResponse
import kotlinx.serialization.Serializable

/**
 * Copies with changed fields are made through the data class copy function; the Pair field is
 * encoded by the library's built-in Pair serializer, and both referenced model types must
 * themselves be serializable.
 */
@Serializable
data class RideProtoPreferences(
    val currentRideShowingHurryTime: Pair<String, Long>? = null,
    val rideRatingReasons: RideRatingReasonsResponse? = null,
    val hasSeenCorporateDialog: Boolean = false,
    val isWomanFirstTimeRequest: Boolean = true,
    val userNotifyChangeDestinationAcceptOrRejectByDriver: UserNotifyChangeDestinationAcceptOrRejectByDriver? = null,
    val lastRideEventReported: String? = null,
    val isFirstTimePassengerBoarded: Boolean = true,
    val acceptanceLocationToOriginEta: Int = -1,
    val showChangeOriginCoachMark: Boolean = true,
)
