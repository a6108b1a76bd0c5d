package app.deeplink;

import android.util.Log;

/**
 * Records exceptions the app catches and goes on from (non-fatal), in the log under one tag.
 */
public class CrashLogger {
    public static final String TAG = "NonFatal";
    public static CrashLogger instance;

    private CrashLogger() {
    }

    public static synchronized CrashLogger getInstance() {
        if (instance == null) {
            instance = new CrashLogger();
        }
        return instance;
    }

    public void logNonfatalException(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
