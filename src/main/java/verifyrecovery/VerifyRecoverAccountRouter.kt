/*
 * Closes the recovery screen and restarts the app at the launcher in a new, cleared task, with no
 * transition animation, so back cannot return to it.
 */
package verifyrecovery

import android.app.Activity
import android.content.Intent
import app.rider.app_starter.LauncherActivity
import cab.snapp.arch.protocol.BaseRouter

internal class VerifyRecoverAccountRouter : BaseRouter<VerifyRecoverAccountInteractor>() {
    fun navigateToSplash(activity: Activity) {
        activity.finish()
        activity.startActivity(Intent(activity, LauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.overridePendingTransition(0, 0)
    }
}
