package logging

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's logger. Fatal-level lines also go to the crash reporter once it is initialized.
 */
class Logger {
    fun f(tag: String, message: String) {
        Log.e(tag, message)
        crashlytics?.log("$tag: $message")
    }

    companion object {
        private var crashlytics: FirebaseCrashlytics? = null

        fun initialize(context: Context, crashlytics: FirebaseCrashlytics?) {
            Log.i("Logger", "initialized for ${context.packageName}")
            this.crashlytics = crashlytics
        }
    }
}
