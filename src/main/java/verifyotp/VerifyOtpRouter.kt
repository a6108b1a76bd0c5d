/*
 * Leaves the code screen in one of three ways: a restart at the launcher, a navigation action to
 * profile setup, or the sign-up activity.
 */
package verifyotp

import android.app.Activity
import android.content.Intent
import app.rider.app_starter.LauncherActivity
import app.rider.authentication.activities.SignUpActivity
import cab.snapp.arch.protocol.BaseRouter
import app.galdeto.passenger.R
import cab.snapp.authentication.units.setupProfile.SetupProfileController

internal class VerifyOtpRouter : BaseRouter<VerifyOtpInteractor>() {
    fun navigateToSplash(activity: Activity) {
        activity.finish()
        // NEW_TASK with CLEAR_TASK clears the whole task, so the launcher starts alone and back
        // cannot return here.
        activity.startActivity(Intent(activity, LauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // Zero for both resources turns off the switch animation.
        activity.overridePendingTransition(0, 0)
    }

    /** A new number's profile. */
    fun navigateToSetupProfile(phoneNumber: String, emailRequired: Boolean) {
        navigationController?.navigate(
            R.id.action_verifyOtpController_to_setupProfileController,
            SetupProfileController.newDataBundle(emailRequired, phoneNumber, phoneNumber),
        )
    }

    /** The sign-up host: another number, or an account that needs its profile or two-step code first. */
    fun navigateToSignUp(activity: Activity) {
        activity.startActivity(Intent(activity, SignUpActivity::class.java))
        activity.finish()
    }
}
