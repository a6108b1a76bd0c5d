/*
 * Sends a click on the passkey management view to its presenter by index: 1 asks to deactivate,
 * and any other index goes back.
 */
package passkeymanagement

import android.view.View
import cab.snapp.passenger.passkey.impl.units.passkeyManagement.PasskeyManagementView

/** The management view's clicks: 0 back, 1 deactivate. */
internal class PasskeyClickListener(private val view: PasskeyManagementView, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (index == 1) view.presenter?.onDeactivateClicked() else view.presenter?.onBackClicked()
    }
}
