package dynamicoptions

import cab.snapp.arch.protocol.BaseRouter

class RideDynamicOptionsRouter : BaseRouter<RideDynamicOptionsInteractor>() {
    /** Leaves the editor, back to the ride screen that opened it. */
    fun close() = navigateUp()

    /** The second destination's map, from the editor's location cell. */
    fun routeToSecondDestination() = navigateTo(app.galdeto.passenger.R.id.action_rideOptionsController_to_secondDestinationController)
}
