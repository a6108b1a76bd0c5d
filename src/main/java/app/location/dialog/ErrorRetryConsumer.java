package app.location.dialog;

import io.reactivex.functions.Consumer;

/**
 * Retries with the code fixed at construction on every error. The error itself is discarded.
 */
public final class ErrorRetryConsumer implements Consumer {
    public final LocationDialogInteractor interactor;
    public final int retryCode;

    @Override
    public final void accept(Object obj) {
        LocationDialogInteractor locationDialogInteractor = this.interactor;
        int i = this.retryCode;
        obj = (Throwable) obj;
        locationDialogInteractor.retry(i);
    }

    public ErrorRetryConsumer(LocationDialogInteractor locationDialogInteractor, int i) {
        this.interactor = locationDialogInteractor;
        this.retryCode = i;
    }
}
