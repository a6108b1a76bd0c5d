package app.chargehistory.datasource;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import cab.tallano.passenger.data.models.charge.ChargeHistoryInfo;

import app.charge.data.ChargeService;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The factory which creates the charge history data sources.
 */
public class ChargeHistoryDataSourceFactory extends DataSource.Factory<Integer, ChargeHistoryInfo> {
    /**
     * The last used source subject. When a new data source is created, it is also passed to this subject.
     */
    public io.reactivex.subjects.BehaviorSubject<ChargeHistoryDataSource> sourceSubject;

    /**
     * The composite disposable which used internally to pass into the source.
     */
    public CompositeDisposable compositeDisposable;

    /**
     * The current executor. The executor used to do operations in the data source.
     */
    public Executor executor;

    /**
     * The repository.
     */
    public ChargeService repository;

    /**
     * The default class constructor. The Constructor requires the [compositeDisposable] and [executor] to
     * pass into the data source instance which produced via [create].
     *
     * @param repository The repository.
     */
    public ChargeHistoryDataSourceFactory(ChargeService repository, CompositeDisposable compositeDisposable, Executor executor) {
        this.sourceSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.repository = repository;
        this.compositeDisposable = compositeDisposable;
        this.executor = executor;
    }

    @NonNull
    @Override
    public DataSource<Integer, ChargeHistoryInfo> create() {
        // Every source shares the factory's disposable and executor, so disposing the composite
        // ends the loads of every source created here.
        ChargeHistoryDataSource source = new ChargeHistoryDataSource(repository, compositeDisposable, executor);
        // Each new source is published so that observers can switch to the state streams of the
        // newest source.
        sourceSubject.onNext(source);
        return source;
    }

    /**
     * This returns last used source instance.
     *
     * @return This returns source observable.
     */
    public Observable<ChargeHistoryDataSource> getSourceObservable() {
        return sourceSubject.hide();
    }

    /**
     * This method is responsible for recalling the data loading by retrying to call the query on the executor.
     */
    public void retryPagination() {
        // Only the most recently created source is retried. When there is no current source,
        // nothing happens.
        if (sourceSubject.getValue() != null) {
            sourceSubject.getValue().retry();
        }
    }
}
