package app.deeplink2;

import android.util.Log;

/** Records exceptions that were caught and handled, for diagnosis; here they go to the log. */
public final class CrashReporter {

    private static final String TAG = "CrashReporter";
    private static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void logNonfatalException(Throwable throwable) {
        Log.w(TAG, "non-fatal", throwable);
    }
}
