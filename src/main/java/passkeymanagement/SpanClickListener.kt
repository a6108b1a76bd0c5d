package passkeymanagement

import android.view.View
import cab.snapp.passenger.passkey.impl.units.passkeyManagement.PasskeyManagementView

/**
 * The management description's "more about passkeys" span (0); the app has no page about
 * passkeys to open, so the click only returns the span's colour to the text.
 */
internal class SpanClickListener(private val view: PasskeyManagementView, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        v?.invalidate()
    }
}
