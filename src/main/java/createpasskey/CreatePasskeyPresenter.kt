/*
 * Passes the create-passkey screen's clicks on to the interactor, and the interactor's loading and
 * error reports back to the view; a call made while the interactor or the view is null is dropped.
 */
package createpasskey

import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.passenger.passkey.impl.data.model.CreatePasskeyErrorType
import cab.snapp.passenger.passkey.impl.units.createPasskey.CreatePasskeyView

class CreatePasskeyPresenter : BasePresenter<CreatePasskeyView, CreatePasskeyInteractor>() {
    fun onCreateClicked() {
        interactor?.createPasskey()
    }

    /** The error dialog's "try again". */
    fun onRetryClicked() {
        // Runs the whole creation again, starting from the screen-lock check.
        interactor?.createPasskey()
    }

    /** Back, or the error dialog's "cancel". */
    fun onCloseClicked() {
        interactor?.close()
    }

    fun onLoading(loading: Boolean) {
        view?.loading(loading)
    }

    fun onCreateError(error: CreatePasskeyErrorType) {
        view?.onCreatePassKeyError(error)
    }
}
