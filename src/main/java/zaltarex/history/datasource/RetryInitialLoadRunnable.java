package zaltarex.history.datasource;

/**
 * Runnable object to execute on separate threads call back method to retry the initial api request.
 */
public final class RetryInitialLoadRunnable implements Runnable {

    /**
     * Data source containing api until which loading is trying to be retried.
     */
    public final ZaltaRexHistoryDataSource dataSource;

    /**
     * The data source is read again on every run, so a retry uses whatever parameters and callback
     * it holds at that moment.
     */
    public RetryInitialLoadRunnable(ZaltaRexHistoryDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        // loadInitial stores these same values back, so repeated retries keep working from the
        // first request's parameters.
        dataSource.loadInitial(dataSource.initialParams, dataSource.initialCallback);
    }
}
