package clicks

import android.view.View
import cab.tallano.passenger.passkey.impl.units.loginByPasskey.LoginByPasskeyView

/** Clicks on a text's span; the index names the span: 20 "edit" the phone number on the passkey login. */
internal class SpanClickListener(private val view: View, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (index == 20 && view is LoginByPasskeyView) view.presenter?.onEditPhoneNumberClicked()
    }
}
