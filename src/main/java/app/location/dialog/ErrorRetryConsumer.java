/*
 * On any error, calls the interactor's retry with the code fixed at construction. The error is
 * cast to Throwable but otherwise unused, so every failure gets the same retry code.
 */
package app.location.dialog;

import io.reactivex.functions.Consumer;

public final class ErrorRetryConsumer implements Consumer {
    public final LocationDialogInteractor interactor;
    public final int retryCode;

    @Override
    public final void accept(Object error) {
        int retryCode = this.retryCode;
        error = (Throwable) error;
        interactor.retry(retryCode);
    }

    public ErrorRetryConsumer(LocationDialogInteractor locationDialogInteractor, int retryCode) {
        this.interactor = locationDialogInteractor;
        this.retryCode = retryCode;
    }
}
