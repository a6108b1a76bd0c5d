/*
 * Sends one click, its action chosen by the index fixed at construction, to the view's current
 * presenter; any other index, or a null presenter, makes the click do nothing.
 */
package createpasskey

import android.view.View
import cab.snapp.passenger.passkey.impl.units.createPasskey.CreatePasskeyView

/** The create-passkey view's clicks: 0 back, 1 create. */
class PasskeyClickListener(private val view: CreatePasskeyView, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> view.presenter?.onCloseClicked()
            1 -> view.presenter?.onCreateClicked()
        }
    }
}
