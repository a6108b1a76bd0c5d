package startup

import android.app.Activity
import android.app.Application
import appmodule.ActivityLifecycleTracker

/**
 * Once started with the app, keeps the activity in front: the one an app-check retry dialog is
 * shown over.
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
