package loginbypasskey

import android.view.View
import cab.tallano.passenger.passkey.impl.units.loginByPasskey.LoginByPasskeyView

/**
 * The login-by-passkey view's buttons: 0 passkey, 1 code (reverse OTP), 2 language (shown only once the
 * view has a language summary, which its host never sets, so it does nothing).
 */
internal class LoginByPasskeyClickListener(private val view: LoginByPasskeyView, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> view.presenter?.onLoginByPasskeyClicked()
            1 -> view.presenter?.onLoginByOtpClicked()
        }
    }
}
