/*
 * A single shared, stateless listener that records failures to start the SMS Retriever as
 * non-fatal exceptions.
 */
package signup.otp;

import app.deeplink.CrashReporter;

import com.google.android.gms.tasks.OnFailureListener;

public final class SmsRetrieverFailureListener implements OnFailureListener {
    public static final SmsRetrieverFailureListener INSTANCE = new SmsRetrieverFailureListener();

    @Override
    public final void onFailure(Exception exception) {
        CrashReporter.getInstance().logNonfatalException(exception);
    }
}
