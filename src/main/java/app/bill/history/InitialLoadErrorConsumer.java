/*
 * Handles a failed first-page request. It turns the throwable into an error state, using "Unknown
 * error" when the message is null, and pushes that state to both the initial and pagination
 * subjects. The adapter then shows its retry row.
 */
package app.bill.history;

import io.reactivex.functions.Consumer;

public final class InitialLoadErrorConsumer implements Consumer {
    public final BillPaymentHistoryDataSource dataSource;

    public InitialLoadErrorConsumer(BillPaymentHistoryDataSource billPaymentHistoryDataSource) {
        this.dataSource = billPaymentHistoryDataSource;
    }

    @Override
    public final void accept(Object value) {
        Throwable throwable = (Throwable) value;
        LoadingState error = LoadingState.error(throwable.getMessage() != null ? throwable.getMessage() : "Unknown error");
        dataSource.initialState.onNext(error);
        dataSource.paginationState.onNext(error);
    }
}
