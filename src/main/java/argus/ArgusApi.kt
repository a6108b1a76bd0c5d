package argus

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Performance and screen tracking: how long the app took from its start to the first screen, and
 * which screens (fragments) the user sees.
 */
class ArgusApi {
    var appStartupTimeMillis: Long = -1
        private set

    /** Measures from now until the first activity is resumed. */
    fun registerAppStartupTimeTracker(application: Application) {
        val start = SystemClock.elapsedRealtime()
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                appStartupTimeMillis = SystemClock.elapsedRealtime() - start
                Log.i(TAG, "app startup took $appStartupTimeMillis ms")
                application.unregisterActivityLifecycleCallbacks(this)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** Logs every fragment, nested ones included, that the user sees in [fragmentManager]. */
    fun registerFragmentTracker(fragmentManager: FragmentManager) {
        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                Log.i(TAG, "screen ${f.javaClass.simpleName}")
            }
        }, true)
    }

    private companion object {
        const val TAG = "Argus"
    }
}
