package zaltarex.history.datasource;

import cab.snapp.passenger.data.models.internet.PackagePayment;
import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexHistoryResponse;

import app.bill.history.LoadingState;

import androidx.paging.PageKeyedDataSource;

import io.reactivex.functions.Consumer;

/**
 * Object to update the subjects containing the {@link LoadingState} of initial api call in case of
 * its success.
 */
public final class InitialSuccessConsumer implements Consumer<ZaltaRexHistoryResponse> {

    /**
     * Data source containing subject until which will be updated.
     */
    public final ZaltaRexHistoryDataSource dataSource;

    /**
     * Callback to be called upon successfully loading the data and acquiring the next page key.
     */
    public final PageKeyedDataSource.LoadInitialCallback<Integer, PackagePayment> callback;

    /**
     * One instance serves one loadInitial request.
     */
    public InitialSuccessConsumer(ZaltaRexHistoryDataSource dataSource, PageKeyedDataSource.LoadInitialCallback<Integer, PackagePayment> callback) {
        this.dataSource = dataSource;
        this.callback = callback;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void accept(ZaltaRexHistoryResponse response) {
        // Both states become LOADED, since the initial request also drives the pagination
        // indicator.
        dataSource.initialStateSubject.onNext(LoadingState.LOADED);
        dataSource.paginationStateSubject.onNext(LoadingState.LOADED);
        // A null previous key means loadBefore is never needed. The next key is 1 because the
        // initial request fetched page 0. With a null response the callback is never answered.
        if (response != null)
            callback.onResult(response.getPayments(), null, 1);
    }
}
