/*
 * Handles a successful first-page response. It marks both the initial and pagination states
 * LOADED, then passes the payments to the paging callback with no previous page and next page key
 * 1.
 */
package app.bill.history;

import androidx.paging.PageKeyedDataSource;

import cab.snapp.fintech.bill_payment.data.response.BillPaymentHistoryResponse;

import io.reactivex.functions.Consumer;

public final class InitialLoadSuccessConsumer implements Consumer {
    public final BillPaymentHistoryDataSource dataSource;
    public final PageKeyedDataSource.LoadInitialCallback callback;

    public InitialLoadSuccessConsumer(BillPaymentHistoryDataSource billPaymentHistoryDataSource, PageKeyedDataSource.LoadInitialCallback callback) {
        this.dataSource = billPaymentHistoryDataSource;
        this.callback = callback;
    }

    @Override
    public final void accept(Object response) {
        BillPaymentHistoryResponse billPaymentHistoryResponse = (BillPaymentHistoryResponse) response;
        // The states are emitted before the callback, so the footer is removed even when the
        // response is null.
        dataSource.initialState.onNext(LoadingState.LOADED);
        dataSource.paginationState.onNext(LoadingState.LOADED);
        if (billPaymentHistoryResponse != null) {
            // The null previous key means no earlier pages exist. Next key 1 makes the first
            // loadAfter fetch page 1, right after page 0.
            callback.onResult(billPaymentHistoryResponse.getPayments(), null, Integer.valueOf(1));
        }
    }
}
