/*
 * Handles a failed credit history request for the interactor by hiding the presenter's loading
 * state and reporting the failure; the error object itself is not passed on.
 */
package app.credit.support;

import cab.tallano.arch.protocol.BaseInteractor;

import io.reactivex.functions.Consumer;

public final class LoadingErrorConsumer implements Consumer {
    public final CreditInteractor interactor;

    public LoadingErrorConsumer(CreditInteractor creditInteractor) {
        this.interactor = creditInteractor;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object error) {
        BaseInteractor interactor = this.interactor;
        Throwable throwable = (Throwable) error;
        throwable.getMessage();
        CreditPresenter presenter = (CreditPresenter) interactor.getPresenter();
        // With no attached presenter the failure is dropped.
        if (presenter != null) {
            presenter.hideLoading();
            presenter.onDataRequestFailed();
        }
    }
}
