package app.deeplink;

/** The non-fatal exception log under the name some callers use; it writes through CrashLogger. */
public final class CrashReporter {

    private static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void logNonfatalException(Throwable throwable) {
        CrashLogger.getInstance().logNonfatalException(throwable);
    }
}
