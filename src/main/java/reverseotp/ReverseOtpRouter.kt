/*
 * Handles every move out of the reverse-OTP screen. After sign-in it restarts the app at its
 * launcher. Within the navigation graph it goes to the SMS code screen or the captcha screen,
 * passing their arguments. It can also return to the sign-up activity or open the SMS app with the
 * code to send.
 */
package reverseotp

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.galdeto.passenger.R
import captchaverify.CaptchaVerifyInteractor
import verifyotp.VerifyOtpInteractor
import app.rider.app_starter.LauncherActivity
import app.rider.authentication.activities.SignUpActivity
import cab.snapp.arch.protocol.BaseRouter

internal class ReverseOtpRouter : BaseRouter<ReverseOtpInteractor>() {
    fun navigateToSplash(activity: Activity) {
        // Finishing this activity and starting the launcher with NEW_TASK and CLEAR_TASK drops the
        // whole current task, so back cannot return to the sign-in screens. The zero animations
        // hide the switch.
        activity.finish()
        activity.startActivity(Intent(activity, LauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.overridePendingTransition(0, 0)
    }

    fun navigateToVerifyOtp(phoneNumber: String, ttl: Int) {
        navigationController?.navigate(
            R.id.action_reverseOtpController_to_verifyOtpController,
            Bundle().apply {
                putString(VerifyOtpInteractor.ARG_CELLPHONE, phoneNumber)
                // When the server gave no ttl, the interactor passes 0 here.
                putInt(VerifyOtpInteractor.ARG_TTL, ttl)
            },
        )
    }

    fun navigateToCaptcha(phoneNumber: String, method: String) {
        navigationController?.navigate(
            R.id.action_reverseOtpController_to_captchaVerifyController,
            Bundle().apply {
                putString(CaptchaVerifyInteractor.ARG_CELLPHONE, phoneNumber)
                // The method is passed along, so the captcha screen knows which way the code is to
                // be sent.
                putString(CaptchaVerifyInteractor.ARG_METHOD, method)
            },
        )
    }

    fun navigateToSignUp(activity: Activity) {
        // The sign-up activity is started before this one finishes, and then takes its place on
        // top.
        activity.startActivity(Intent(activity, SignUpActivity::class.java))
        activity.finish()
    }

    /** The device's SMS app with the code as the message; nothing when it has none. */
    fun openSmsApp(activity: Activity, code: String) {
        try {
            // smsto: with no number leaves the recipient for the passenger to fill in. The
            // sms_body extra pre-fills the code as the message text.
            activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", code))
        } catch (e: ActivityNotFoundException) {
            // No SMS app: the code stays on screen to be sent by hand.
        }
    }
}
