/*
 * Moves the setup-profile screen on to account recovery, or restarts the app at its launcher once
 * the account is made.
 */
package setupprofile

import android.app.Activity
import android.content.Intent
import app.rider.app_starter.LauncherActivity
import cab.snapp.arch.protocol.BaseRouter
import app.galdeto.passenger.R
import cab.snapp.authentication.units.recover.RecoverAccountController

internal class SetupProfileRouter : BaseRouter<SetupProfileInteractor>() {
    fun navigateToRecover(email: String?, phoneNumber: String) {
        navigationController?.navigate(
            R.id.action_setupProfileController_to_recoverAccountController,
            RecoverAccountController.newDataBundle(email, phoneNumber, phoneNumber, true),
        )
    }

    fun navigateToSplash(activity: Activity) {
        activity.finish()
        // Finishing and clearing the task leave the new launcher as the only screen, so back
        // cannot return to the sign-up flow.
        activity.startActivity(Intent(activity, LauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // Zero for both animations makes the restart show no transition.
        activity.overridePendingTransition(0, 0)
    }
}
