package zaltarex.history.datasource;

import cab.snapp.passenger.data.models.internet.PackagePayment;
import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexHistoryResponse;

import app.bill.history.LoadingState;

import androidx.paging.PageKeyedDataSource;

import io.reactivex.functions.Consumer;

/**
 * Object to update the subject containing the {@link LoadingState} of the pagination api call in case of its success.
 */
public final class PaginationSuccessConsumer implements Consumer<ZaltaRexHistoryResponse> {

    /**
     * Data source containing subject until which will be updated.
     */
    public final ZaltaRexHistoryDataSource dataSource;

    /**
     * Callback to be called upon successfully loading the data and acquiring the next page key.
     */
    public final PageKeyedDataSource.LoadCallback<Integer, PackagePayment> callback;

    /**
     * Parameters of the pagination api request.
     */
    public final PageKeyedDataSource.LoadParams<Integer> params;

    /**
     * One instance serves one loadAfter request; the params are kept so the next key can be
     * derived from them.
     */
    public PaginationSuccessConsumer(ZaltaRexHistoryDataSource dataSource, PageKeyedDataSource.LoadCallback<Integer, PackagePayment> callback,
                                     PageKeyedDataSource.LoadParams<Integer> params) {
        this.params = params;
        this.dataSource = dataSource;
        this.callback = callback;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void accept(ZaltaRexHistoryResponse response) {
        // LOADED is published before the page is delivered, and also when the response is null.
        dataSource.paginationStateSubject.onNext(LoadingState.LOADED);
        // With a null response the callback is never answered, so no further page is requested.
        // The next key is the requested key plus one: page 1 gives next key 2.
        if (response != null)
            callback.onResult(response.getPayments(), params.key + 1);
    }
}
