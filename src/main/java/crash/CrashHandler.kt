package crash

import crashreport.CrashReporter

/**
 * Catches uncaught exceptions, writes them to a report file when a report generator is set, then
 * hands them on to the previous handler.
 */
class CrashHandler(private val onCrash: (Throwable) -> Unit) {
    fun startWatching() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            runCatching {
                CrashReporter.fileReportGenerator?.write(throwable)
                onCrash(throwable)
            }
            previous?.uncaughtException(thread, throwable)
        }
    }
}
