package app.chargehistory.datasource;

/**
 * Runs the last pagination load of the data source again.
 */
public final class RetryPaginationRunnable implements Runnable {

    public final ChargeHistoryDataSource dataSource;

    public RetryPaginationRunnable(ChargeHistoryDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final void run() {
        // This repeats the last stored page request with its own callback, so the same page key is
        // asked for again.
        dataSource.loadAfter(dataSource.afterParams, dataSource.afterCallback);
    }
}
