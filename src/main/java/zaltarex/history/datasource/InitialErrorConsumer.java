package zaltarex.history.datasource;

import app.bill.history.LoadingState;

import io.reactivex.functions.Consumer;

/**
 * Object to update the subjects containing the {@link LoadingState} of initial api call in case of
 * its failure.
 */
public final class InitialErrorConsumer implements Consumer<Throwable> {

    /**
     * Data source containing subject until which will be updated.
     */
    public final ZaltaRexHistoryDataSource dataSource;

    /**
     * An initial failure is published to both subjects, so both the initial view and the
     * pagination view show the error.
     */
    public InitialErrorConsumer(ZaltaRexHistoryDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void accept(Throwable throwable) {
        // A null message is replaced so the error state always carries text.
        dataSource.initialStateSubject.onNext(LoadingState.error(throwable.getMessage() != null ? throwable.getMessage() : "Unknown error"));
        dataSource.paginationStateSubject.onNext(LoadingState.error(throwable.getMessage() != null ? throwable.getMessage() : "Unknown error"));
    }
}
