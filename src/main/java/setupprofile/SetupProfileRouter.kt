package setupprofile

import android.app.Activity
import android.content.Intent
import app.rider.app_starter.LauncherActivity
import cab.snapp.arch.protocol.BaseRouter

internal class SetupProfileRouter : BaseRouter<SetupProfileInteractor>() {
    fun navigateToSplash(activity: Activity) {
        activity.finish()
        activity.startActivity(Intent(activity, LauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.overridePendingTransition(0, 0)
    }
}
