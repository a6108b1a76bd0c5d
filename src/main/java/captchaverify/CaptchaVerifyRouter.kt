/*
 * Chooses the screen that takes the code after the captcha, passing the number on both paths and
 * the code's lifetime only to the SMS screen.
 */
package captchaverify

import android.os.Bundle
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseRouter
import reverseotp.ReverseOtpInteractor
import verifyotp.VerifyOtpInteractor

class CaptchaVerifyRouter : BaseRouter<CaptchaVerifyInteractor>() {
    /** The code's screen for the number, in place of the captcha: by SMS the code screen, else reverse OTP. */
    fun navigateToCode(phoneNumber: String, method: String, ttl: Int) {
        if (method == VerifyOtpInteractor.METHOD_SMS) {
            navigationController?.navigate(
                R.id.action_captchaVerifyController_to_verifyOtpController,
                Bundle().apply {
                    putString(VerifyOtpInteractor.ARG_CELLPHONE, phoneNumber)
                    putInt(VerifyOtpInteractor.ARG_TTL, ttl)
                },
            )
            // Without this return, the reverse-OTP navigation below would also run after the SMS
            // one.
            return
        }
        navigationController?.navigate(
            R.id.action_captchaVerifyController_to_reverseOtpController,
            Bundle().apply { putString(ReverseOtpInteractor.ARG_CELLPHONE, phoneNumber) },
        )
    }
}
