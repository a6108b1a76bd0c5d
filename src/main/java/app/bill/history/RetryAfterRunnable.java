/*
 * Repeats the last append load with the data source's stored params and callback. It runs on the
 * executor when retry sees a non-zero current page.
 */
package app.bill.history;

public final class RetryAfterRunnable implements Runnable {
    public final BillPaymentHistoryDataSource dataSource;

    public RetryAfterRunnable(BillPaymentHistoryDataSource billPaymentHistoryDataSource) {
        this.dataSource = billPaymentHistoryDataSource;
    }

    @Override
    public final void run() {
        dataSource.loadAfter(dataSource.afterParams, dataSource.afterCallback);
    }
}
