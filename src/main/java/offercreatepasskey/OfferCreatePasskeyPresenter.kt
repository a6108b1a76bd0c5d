/*
 * Relays view clicks to the interactor and interactor results back to the view; every call is a
 * no-op when the other side is not attached, since both are reached through nullable references.
 */
package offercreatepasskey

import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.passenger.passkey.impl.data.model.CreatePasskeyErrorType
import cab.tallano.passenger.passkey.impl.units.offerCreatePasskey.OfferCreatePasskeyView

internal class OfferCreatePasskeyPresenter : BasePresenter<OfferCreatePasskeyView, OfferCreatePasskeyInteractor>() {
    fun onCreateClicked() {
        interactor?.createPasskey()
    }

    /** Close, back, "not now", or the success dialog's buttons. */
    fun onCloseClicked() {
        interactor?.close()
    }

    fun onLoading(loading: Boolean) {
        view?.loading(loading)
    }

    fun onCreated() {
        view?.onCreatePasskeySuccessfully()
    }

    fun onCreateError(error: CreatePasskeyErrorType) {
        view?.onCreatePassKeyError(error)
    }
}
