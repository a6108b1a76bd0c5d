package zaltarex.history.datasource;

/**
 * Runnable object to execute on separate threads call back method to retry the pagination api request.
 */
public final class RetryPaginationRunnable implements Runnable {

    /**
     * Data source containing api until which loading is trying to be retried.
     */
    public final ZaltaRexHistoryDataSource dataSource;

    /**
     * The data source is read again on every run, so a retry uses the latest loadAfter parameters
     * and callback.
     */
    public RetryPaginationRunnable(ZaltaRexHistoryDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        // loadAfter stores these same values back and sets currentPage, so retry keeps taking the
        // pagination branch.
        dataSource.loadAfter(dataSource.afterParams, dataSource.afterCallback);
    }
}
