/*
 * Shared Kotlin function object that reports the exception it receives to CrashReporter as
 * non-fatal and returns null. The about screen passes it to the version name lookup; an argument
 * that is not an Exception fails the cast.
 */
package cab.snapp.cab.side.units.about_us;

import app.deeplink.CrashReporter;

import kotlin.jvm.functions.Function1;

public final class NonfatalExceptionLogger implements Function1
{
    public static final NonfatalExceptionLogger instance = new NonfatalExceptionLogger();

    @Override
    public final Object invoke(Object exception)
    {
        CrashReporter.getInstance().logNonfatalException((Exception) exception);
        return null;
    }
}
