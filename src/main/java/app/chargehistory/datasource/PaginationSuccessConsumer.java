/*
 * Handles a later page fetched by loadAfter: marks only the pagination state LOADED, leaving the
 * initial state untouched, and passes the payments on with the key of the following page.
 */
package app.chargehistory.datasource;

import androidx.paging.PageKeyedDataSource;

import cab.tallano.passenger.data_access_layer.network.responses.ChargeHistoryResponse;

import app.bill.history.LoadingState;

import io.reactivex.functions.Consumer;

/**
 * The pagination success consumer.
 */
public final class PaginationSuccessConsumer implements Consumer {
    public final ChargeHistoryDataSource dataSource;
    public final PageKeyedDataSource.LoadCallback callback;
    /**
     * Kept so the next key can be derived from the key that was requested.
     */
    public final PageKeyedDataSource.LoadParams params;

    public PaginationSuccessConsumer(ChargeHistoryDataSource dataSource, PageKeyedDataSource.LoadCallback callback,
                                     PageKeyedDataSource.LoadParams params) {
        this.dataSource = dataSource;
        this.callback = callback;
        this.params = params;
    }

    /**
     * Invoked whenever the pagination loaded successfully. It changes the state to let external UI knows.
     *
     * @param result The response.
     */
    @Override
    public final void accept(Object result) {
        ChargeHistoryResponse response = (ChargeHistoryResponse) result;
        dataSource.paginationStateSubject.onNext(LoadingState.LOADED);
        if (response != null) {
            // Next key is the requested key plus one, e.g. key 3 gives 4, which a later loadAfter
            // receives and stores as currentPage.
            callback.onResult(response.getPayments(), ((Integer) params.key).intValue() + 1);
        }
    }
}
