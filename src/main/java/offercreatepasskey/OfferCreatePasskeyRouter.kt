/*
 * Moves from the offer to the failed-creation screen through a navigation graph action.
 */
package offercreatepasskey

import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseRouter

internal class OfferCreatePasskeyRouter : BaseRouter<OfferCreatePasskeyInteractor>() {
    fun navigateToFailedCreate() {
        navigationController?.navigate(R.id.action_offerCreatePasskeyController_to_failedCreatePasskeyController)
    }
}
