package crashlytics

import android.util.Log
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel

/** Where the app reports faults it recovers from: the device log (no crash-report service is linked). */
object CrashlyticsProvider {
    class Crashlytics internal constructor() {
        fun logNonFatalException(level: CrashlyticsLevel, throwable: Throwable) {
            Log.w("Crashlytics", "non-fatal ($level)", throwable)
        }
    }

    private val crashlytics = Crashlytics()

    fun getProviderCrashlytics(): Crashlytics = crashlytics
}
