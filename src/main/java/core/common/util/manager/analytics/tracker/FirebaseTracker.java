/*
 * Routes ParamsEvent analytics to Firebase Analytics and reports non-fatal errors and the user id
 * to Crashlytics. init stores the context and fetches the analytics instance. Until init runs,
 * getHandlerForEvent returns null, so callers must check for null before sending. The Crashlytics
 * calls use the global instance and do not depend on init.
 */
package core.common.util.manager.analytics.tracker;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import core.common.util.manager.analytics.event.EventHandlerProvider;
import core.common.util.manager.analytics.event.EventSender;
import app.deeplink.ParamsEvent;

public class FirebaseTracker implements EventHandlerProvider<ParamsEvent> {

    public Context context;
    public FirebaseAnalytics analytics;

    public FirebaseTracker() {
    }

    public FirebaseTracker init(Context context) {
        this.context = context;
        this.analytics = FirebaseAnalytics.getInstance(this.context);
        return this;
    }

    /**
     * Both overloads forward to recordException; Java picks the Exception one at compile time for
     * Exception-typed arguments.
     */
    public void logNonFatalException(Throwable t) {
        FirebaseCrashlytics.getInstance().recordException(t);
    }

    public void logNonFatalException(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public void setUserId(String id) {
        FirebaseCrashlytics.getInstance().setUserId(id);
    }

    public boolean sendScreenName(Activity activity, String screenName) {
        // A null activity reports failure through the return value instead of throwing.
        if (activity == null) {
            return false;
        }
        // Fetches an instance from the activity rather than using the stored field, so screen
        // names can be sent even before init.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        analytics.setCurrentScreen(activity, screenName, null);
        return true;
    }

    @Override
    public EventSender getHandlerForEvent(final ParamsEvent event) {
        if (context == null) {
            return null;
        } else {
            return new EventSender() {
                @Override
                public void sendEvent() {
                    analytics.logEvent(event.getName(), event.getParams());
                }
            };
        }
    }
}
