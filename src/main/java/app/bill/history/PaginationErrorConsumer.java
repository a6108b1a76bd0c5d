/*
 * Turns a failed loadAfter into an error state on the pagination subject only, using "Unknown
 * error" when the message is null. The adapter footer then shows the retry button while the
 * initial state is left unchanged.
 */
package app.bill.history;

import io.reactivex.functions.Consumer;

public final class PaginationErrorConsumer implements Consumer {
    public final BillPaymentHistoryDataSource dataSource;

    public PaginationErrorConsumer(BillPaymentHistoryDataSource billPaymentHistoryDataSource) {
        this.dataSource = billPaymentHistoryDataSource;
    }

    @Override
    public final void accept(Object error) {
        this.dataSource.paginationState.onNext(LoadingState.error(((Throwable) error).getMessage() != null ? ((Throwable) error).getMessage() : "Unknown error"));
    }
}
