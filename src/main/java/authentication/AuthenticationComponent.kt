package authentication

import app.rider.authentication.activities.PhoneVerificationActivity
import app.rider.authentication.activities.SignUpActivity

/**
 * Feature component that the Application hands out (it is the app component). Screens cast it
 * to this type and inject through it.
 */
interface AuthenticationComponent {
    fun inject(signUpActivity: SignUpActivity)

    fun inject(phoneVerificationActivity: PhoneVerificationActivity)

    fun inject(receiveCodeActivity: app.rider.authentication.activities.ReceiveCodeActivity)
}
