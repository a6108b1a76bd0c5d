package crashprovider

import android.util.Log
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import crashreport.ExceptionMessage

/** The crash reporter the app logs events to: here the device log, under the tag "Crashlytics". */
object CrashlyticsProvider {
    val providerCrashlytics = Crashlytics()

    class Crashlytics {
        fun logExceptionMessage(level: CrashlyticsLevel, message: ExceptionMessage) {
            Log.println(if (level == CrashlyticsLevel.ERROR) Log.ERROR else Log.INFO, "Crashlytics", message.data.toString())
        }
    }
}
