/*
 * Handles a successful credit history response for the interactor by hiding the presenter's
 * loading state and then handing over the response's transaction list.
 */
package app.credit.support;

import cab.tallano.arch.protocol.BaseInteractor;
import cab.tallano.passenger.data_access_layer.network.responses.CreditHistoryResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class CreditHistoryConsumer implements Consumer {
    public final CreditInteractor interactor;

    public CreditHistoryConsumer(CreditInteractor creditInteractor) {
        this.interactor = creditInteractor;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        BaseInteractor interactor = this.interactor;
        CreditHistoryResponse response = (CreditHistoryResponse) value;
        CreditPresenter presenter = (CreditPresenter) interactor.getPresenter();
        // Without an attached presenter the result is dropped silently.
        if (presenter != null) {
            List emptyList = new ArrayList<>();
            // A null response is passed on as an empty list rather than as null.
            List transactions = response != null ? response.getTransactionList() : emptyList;
            // Loading is hidden before the data is delivered.
            presenter.hideLoading();
            presenter.onDataRequestSucceed(transactions);
        }
    }
}
