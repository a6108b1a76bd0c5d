package captchaverify

import android.os.Bundle
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseRouter
import reverseotp.ReverseOtpInteractor

class CaptchaVerifyRouter : BaseRouter<CaptchaVerifyInteractor>() {
    /** The reverse-OTP screen for the number, in place of the captcha. */
    fun navigateToCode(phoneNumber: String) {
        navigationController?.navigate(
            R.id.action_captchaVerifyController_to_reverseOtpController,
            Bundle().apply { putString(ReverseOtpInteractor.ARG_CELLPHONE, phoneNumber) },
        )
    }
}
