package crashreport

import android.util.Log
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Sends non-fatal problems to Crashlytics; without a configured Firebase they go to the log.
 */
class CrashlyticsLogger {
    val crashlytics: FirebaseCrashlytics?
        get() = runCatching { FirebaseCrashlytics.getInstance() }.getOrNull()

    fun logNonFatalException(level: CrashlyticsLevel, throwable: Throwable) {
        val reporter = crashlytics
        if (reporter == null) {
            Log.w("Crashlytics", "$level non-fatal", throwable)
            return
        }
        reporter.setCustomKey("level", level.name)
        reporter.recordException(throwable)
    }
}
