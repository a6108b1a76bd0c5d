package app.chargehistory.datasource;

import app.bill.history.LoadingState;

import io.reactivex.functions.Consumer;

/**
 * The pagination error consumer.
 */
public final class PaginationErrorConsumer implements Consumer {
    public final ChargeHistoryDataSource dataSource;

    public PaginationErrorConsumer(ChargeHistoryDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Invoked whenever the pagination error was received. Mapping it to [LoadingState] to let external UI knows.
     *
     * @param error The error.
     */
    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
        // Only the pagination state gets the error, so only the list's state row shows the retry
        // button. A null message becomes "Unknown error".
        dataSource.paginationStateSubject.onNext(LoadingState.error(throwable.getMessage() != null ? throwable.getMessage() : "Unknown error"));
    }
}
