/*
 * Handles a successful loadAfter response. It sets the pagination state to LOADED and, when a
 * response exists, gives its payments to the paging callback with the next page key.
 */
package app.bill.history;

import androidx.paging.PageKeyedDataSource;

import cab.snapp.fintech.bill_payment.data.response.BillPaymentHistoryResponse;

import io.reactivex.functions.Consumer;

public final class PageLoadedConsumer implements Consumer {
    public final BillPaymentHistoryDataSource dataSource;
    public final PageKeyedDataSource.LoadCallback callback;
    public final PageKeyedDataSource.LoadParams params;

    public PageLoadedConsumer(BillPaymentHistoryDataSource billPaymentHistoryDataSource, PageKeyedDataSource.LoadCallback callback, PageKeyedDataSource.LoadParams params) {
        this.dataSource = billPaymentHistoryDataSource;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void accept(Object response) {
        // LOADED is emitted first and unconditionally, so the spinner row goes away even if the
        // response is null and no page is delivered.
        this.dataSource.paginationState.onNext(LoadingState.LOADED);
        BillPaymentHistoryResponse billPaymentHistoryResponse = (BillPaymentHistoryResponse) response;
        if (billPaymentHistoryResponse != null) {
            // The next key is the requested key plus one; for example, page 3 yields next key 4.
            this.callback.onResult(billPaymentHistoryResponse.getPayments(), ((Integer) this.params.key).intValue() + 1);
        }
    }
}
