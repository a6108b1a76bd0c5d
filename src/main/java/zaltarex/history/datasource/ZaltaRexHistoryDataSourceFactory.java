package zaltarex.history.datasource;

import cab.snapp.passenger.data.models.internet.PackagePayment;

import androidx.paging.DataSource;

import internet.data.source.ZaltaRexService;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Object to implement the data source factory used for generating paginated data sources for lists containing
 * user package internet purchase history.
 */
public class ZaltaRexHistoryDataSourceFactory extends DataSource.Factory<Integer, PackagePayment> {

    /**
     * Source of data.
     */
    public ZaltaRexService api;

    /**
     * Container of disposables.
     */
    public CompositeDisposable disposables;

    /**
     * Executor object containing the Background thread used for retry commands.
     */
    public Executor executor;

    /**
     * Subject object used for updating the generated data source objects.
     */
    public io.reactivex.subjects.BehaviorSubject<ZaltaRexHistoryDataSource> dataSourceSubject = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Every data source this factory creates shares this api, disposables container and executor.
     */
    public ZaltaRexHistoryDataSourceFactory(ZaltaRexService api, CompositeDisposable disposables, Executor executor) {
        this.api = api;
        this.disposables = disposables;
        this.executor = executor;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataSource<Integer, PackagePayment> create() {
        // Each call produces a fresh data source, and it is published so observers can switch to
        // its state streams.
        ZaltaRexHistoryDataSource dataSource = new ZaltaRexHistoryDataSource(api, disposables, executor);
        dataSourceSubject.onNext(dataSource);
        return dataSource;
    }

    /**
     * Used for observing the generated {@link ZaltaRexHistoryDataSource} object.
     */
    public Observable<ZaltaRexHistoryDataSource> getSourceObservable() {
        return dataSourceSubject.hide();
    }

    /**
     * If the current pagination job could not be processed, use this object to retry the pagination.
     */
    public void retryPagination() {
        // Retry goes only to the data source returned by getValue; when that is null, nothing
        // happens.
        if (dataSourceSubject.getValue() != null) {
            dataSourceSubject.getValue().retry();
        }
    }
}
