/*
 * Passes each activity's resume and pause on to the Adjust SDK once it is registered with an
 * Application; every other lifecycle event is ignored.
 */
package core.common.util.manager.analytics.json

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust

/** Tells the attribution SDK when the app's screens come and go, as it asks. */
class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Between two screens the old one pauses before the new one resumes, so the SDK sees a pause,
     * then a resume.
     */
    override fun onActivityResumed(activity: Activity) = Adjust.onResume()
    override fun onActivityPaused(activity: Activity) = Adjust.onPause()
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
