/*
 * Shared RxJava error consumer that logs each Throwable from the paged-list subscription to the
 * crash reporter as a non-fatal exception.
 */
package zaltarex.purchasehistory;

import app.deeplink.CrashReporter;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer instance;

    static {
        instance = new ErrorConsumer();
    }

    @Override
    public final void accept(Object error) {
        CrashReporter.getInstance().logNonfatalException(((Throwable) error));
    }
}
