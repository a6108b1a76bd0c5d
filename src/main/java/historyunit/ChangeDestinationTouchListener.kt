/*
 * Navigates from the ride history to a ride's details or to support through navigation actions.
 */
package historyunit

import android.os.Bundle
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseRouter
import cab.tallano.core.data.model.responses.RideHistoryRide

/** Router of the ride history: a ride's details, support, back. */
class ChangeDestinationTouchListener : BaseRouter<RideHistoryInteractor>() {
    fun routeToDetails(ride: RideHistoryRide) {
        // The ride is passed as a Parcelable in the arguments under RIDE_KEY.
        navigateTo(R.id.action_rideHistoryController_to_rideHistoryDetailsController,
            Bundle().apply { putParcelable(RideHistoryInteractor.RIDE_KEY, ride) })
    }

    fun routeToSupport() {
        navigateTo(R.id.action_rideHistoryController_to_supportMessageController)
    }
}
