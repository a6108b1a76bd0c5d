/*
 * Runs passkey registration in the view model's coroutine scope, brackets it with the presenter's
 * loading state, and sends the result to one of three places.
 */
package offercreatepasskey

import androidx.lifecycle.viewModelScope
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.passenger.passkey.impl.data.model.CreatePasskeyErrorType
import createpasskey.registerPasskey
import kotlinx.coroutines.launch

/** Offers the signed-in passenger a passkey: created, it says so; a failed creation shows its own screen. */
internal class OfferCreatePasskeyInteractor : BaseInteractor<OfferCreatePasskeyRouter, OfferCreatePasskeyPresenter>() {

    fun createPasskey() {
        // Without an activity nothing starts and loading is never shown.
        val activity = activity ?: return
        presenter?.onLoading(true)
        viewModelScope.launch {
            val error = registerPasskey(activity)
            // Loading is turned off before branching, so every outcome, the failed-creation screen
            // included, leaves no spinner behind.
            presenter?.onLoading(false)
            when (error) {
                null -> presenter?.onCreated()
                CreatePasskeyErrorType.PasskeyGenerationError -> router?.navigateToFailedCreate()
                else -> presenter?.onCreateError(error)
            }
        }
    }

    fun close() {
        activity?.finish()
    }
}
