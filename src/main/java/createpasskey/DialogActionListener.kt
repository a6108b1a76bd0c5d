/*
 * Sends one dialog button, chosen by the index fixed at construction, to the view's current
 * presenter; any other index, or a null presenter, does nothing.
 */
package createpasskey

import cab.snapp.passenger.passkey.impl.units.createPasskey.CreatePasskeyView
import io.reactivex.functions.Consumer

/** The create-passkey error dialog's buttons: 0 try again, 1 cancel. */
class DialogActionListener(private val view: CreatePasskeyView, private val index: Int) : Consumer<Unit> {
    override fun accept(t: Unit) {
        when (index) {
            0 -> view.presenter?.onRetryClicked()
            1 -> view.presenter?.onCloseClicked()
        }
    }
}
