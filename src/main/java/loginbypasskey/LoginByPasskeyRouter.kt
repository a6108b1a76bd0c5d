package loginbypasskey

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.galdeto.passenger.R
import reverseotp.ReverseOtpInteractor
import captchaverify.CaptchaVerifyInteractor
import app.rider.app_starter.LauncherActivity
import app.rider.authentication.activities.SignUpActivity
import cab.snapp.arch.protocol.BaseRouter

internal class LoginByPasskeyRouter : BaseRouter<LoginByPasskeyInteractor>() {

    /** Once the account is stored the app starts again from the launcher, with the task cleared. */
    fun navigateToSplash(activity: Activity) {
        activity.finish()
        activity.startActivity(Intent(activity, LauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.overridePendingTransition(0, 0)
    }

    /** The captcha the code request asked for; solved, it goes on to the code's screen. */
    fun navigateToCaptcha(phoneNumber: String, method: String) {
        navigationController?.navigate(
            R.id.action_loginByPasskeyController_to_captchaVerifyController,
            Bundle().apply {
                putString(CaptchaVerifyInteractor.ARG_CELLPHONE, phoneNumber)
                putString(CaptchaVerifyInteractor.ARG_METHOD, method)
            },
        )
    }

    /** The reverse-OTP screen for the phone number. */
    fun navigateToReverseOtp(phoneNumber: String) {
        navigationController?.navigate(
            R.id.action_loginByPasskeyController_to_reverseOtpController,
            Bundle().apply { putString(ReverseOtpInteractor.ARG_CELLPHONE, phoneNumber) },
        )
    }

    /** The sign-up host (phone number and code) in place of this one. */
    fun navigateToSignUp(activity: Activity) {
        activity.startActivity(Intent(activity, SignUpActivity::class.java))
        activity.finish()
    }
}
