package startup

import android.app.Activity
import android.app.Application
import appmodule.ActivityLifecycleTracker

/**
 * Shows the app-check retry dialog over the activity in front, once started with the app.
 */
class AppCheckRetryDialogController {
    private val tracker = ActivityLifecycleTracker()
    var frontActivity: Activity? = null
        private set

    fun start(application: Application) {
        application.registerActivityLifecycleCallbacks(tracker)
        tracker.currentActivityObservable.subscribe { frontActivity = it }
    }
}
