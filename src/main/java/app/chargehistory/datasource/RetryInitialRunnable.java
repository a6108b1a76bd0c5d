package app.chargehistory.datasource;

/**
 * Runs the last initial load of the data source again.
 */
public final class RetryInitialRunnable implements Runnable {

    public final ChargeHistoryDataSource dataSource;

    public RetryInitialRunnable(ChargeHistoryDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final void run() {
        // This repeats the initial load with the stored params and callback, which again requests
        // page 0.
        dataSource.loadInitial(dataSource.initialParams, dataSource.initialCallback);
    }
}
