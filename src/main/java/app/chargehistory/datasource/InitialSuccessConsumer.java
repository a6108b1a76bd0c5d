/*
 * Handles the first page fetched by the data source's initial load: marks both the initial and
 * pagination states LOADED, then hands the page's payments to the paging callback.
 */
package app.chargehistory.datasource;

import androidx.paging.PageKeyedDataSource;

import cab.tallano.passenger.data_access_layer.network.responses.ChargeHistoryResponse;

import app.bill.history.LoadingState;

import io.reactivex.functions.Consumer;

/**
 * This consumer used for doing initial load success.
 */
public final class InitialSuccessConsumer implements Consumer {
    public final ChargeHistoryDataSource dataSource;
    public final PageKeyedDataSource.LoadInitialCallback callback;

    public InitialSuccessConsumer(ChargeHistoryDataSource dataSource, PageKeyedDataSource.LoadInitialCallback callback) {
        this.dataSource = dataSource;
        this.callback = callback;
    }

    /**
     * Invoked whenever the initial query loaded successfully.
     *
     * @param result The response object.
     */
    @Override
    public final void accept(Object result) {
        ChargeHistoryResponse response = (ChargeHistoryResponse) result;
        dataSource.initialStateSubject.onNext(LoadingState.LOADED);
        dataSource.paginationStateSubject.onNext(LoadingState.LOADED);
        // A null response still sets both states to LOADED but delivers no page.
        if (response != null) {
            // No previous key, since page 0 is the first; next key 1 is what the paging library
            // passes to the next loadAfter.
            callback.onResult(response.getPayments(), null, Integer.valueOf(1));
        }
    }
}
