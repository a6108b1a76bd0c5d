/*
 * Registered as activity lifecycle callbacks, it reacts only to resumes. Each resumed activity is
 * pushed into a BehaviorSubject, which is read both as a stream and as a synchronous snapshot.
 */
package appmodule

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Follows which activity is in front: each resumed activity is emitted, the latest first to new
 * subscribers.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Holds the last resumed activity. Pauses and destroys don't clear it.
     */
    private val current = BehaviorSubject.create<Activity>()

    val currentActivityObservable: Observable<Activity>
        get() = current

    /**
     * Null until the first activity resumes.
     */
    val currentActivity: Activity?
        get() = current.value

    override fun onActivityResumed(activity: Activity) {
        current.onNext(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
