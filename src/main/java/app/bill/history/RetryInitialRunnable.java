/*
 * Repeats the initial load with the data source's stored params and callback. It runs on the
 * executor when retry is called while the current page is still 0.
 */
package app.bill.history;

public final class RetryInitialRunnable implements Runnable {
    public final BillPaymentHistoryDataSource dataSource;

    public RetryInitialRunnable(BillPaymentHistoryDataSource billPaymentHistoryDataSource) {
        this.dataSource = billPaymentHistoryDataSource;
    }

    @Override
    public final void run() {
        dataSource.loadInitial(dataSource.initialParams, dataSource.initialCallback);
    }
}
