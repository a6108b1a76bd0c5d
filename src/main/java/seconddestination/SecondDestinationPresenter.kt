/*
 * Passes pin events to the view and clicks to the interactor. Moving the pin clears the address
 * and disables confirm. Any reported address, even null, enables it again. A failure shows the
 * connection-failed text and leaves confirm as it was.
 */
package seconddestination

import app.destination.units.DestinationPresenter
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BasePresenter
import cab.tallano.cab.units.second_destination.SecondDestinationView

/** Shows the pin's address and lets confirm through only once the pin's address is known. */
class SecondDestinationPresenter : BasePresenter<SecondDestinationView, DestinationPresenter>() {
    fun onPinMoving() {
        view?.showAddress(null)
        view?.enableConfirm(false)
    }

    fun onPinAddress(address: String?) {
        view?.showAddress(address)
        view?.enableConfirm(true)
    }

    fun onPinFailed() {
        val view = view ?: return
        view.showAddress(view.context.getString(R.string.server_connection_failed_label))
    }

    fun onConfirmClicked() {
        interactor?.confirm()
    }

    fun onCloseClicked() {
        interactor?.close()
    }
}
