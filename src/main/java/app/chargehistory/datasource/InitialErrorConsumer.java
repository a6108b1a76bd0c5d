package app.chargehistory.datasource;

import app.bill.history.LoadingState;

import io.reactivex.functions.Consumer;

/**
 * The initial load error consumer.
 */
public final class InitialErrorConsumer implements Consumer {
    public final ChargeHistoryDataSource dataSource;

    public InitialErrorConsumer(ChargeHistoryDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Invoked whenever the initial error was received. Mapping it to [LoadingState] to let the UI know.
     *
     * @param error The error.
     */
    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
        LoadingState errorState =
                LoadingState.error(throwable.getMessage() != null ? throwable.getMessage() : "Unknown error");
        // The same error state goes to both subjects, so the initial state and the list's state
        // row both report it. A null message becomes "Unknown error".
        dataSource.initialStateSubject.onNext(errorState);
        dataSource.paginationStateSubject.onNext(errorState);
    }
}
