/*
 * Passes the failed-passkey view's retry and close taps on to the interactor; each call is skipped
 * while no interactor is attached.
 */
package failedcreatepasskey

import cab.snapp.arch.protocol.BasePresenter
import cab.tallano.passenger.passkey.impl.units.failedCreatePasskey.FailedCreatePasskeyView

internal class FailedCreatePasskeyPresenter : BasePresenter<FailedCreatePasskeyView, FailedCreatePasskeyInteractor>() {
    fun onRetryClicked() {
        interactor?.retry()
    }

    /** Close or "not now". */
    fun onCloseClicked() {
        interactor?.close()
    }
}
