package zaltarex.history.datasource;

import app.bill.history.LoadingState;

import io.reactivex.functions.Consumer;

/**
 * Object to update the subject containing the {@link LoadingState} of the pagination api call in case of its failure.
 */
public final class PaginationErrorConsumer implements Consumer<Throwable> {

    /**
     * Data source containing subject until which will be updated.
     */
    public final ZaltaRexHistoryDataSource dataSource;

    /**
     * Only the pagination state is updated here; the initial state keeps its current value.
     */
    public PaginationErrorConsumer(ZaltaRexHistoryDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void accept(Throwable throwable) {
        // A null message is replaced so the published error state always carries text.
        dataSource.paginationStateSubject.onNext(LoadingState.error(throwable.getMessage() != null ? throwable.getMessage() : "Unknown error"));
    }
}
