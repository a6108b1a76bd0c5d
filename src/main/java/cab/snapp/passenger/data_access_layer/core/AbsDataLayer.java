package cab.snapp.passenger.data_access_layer.core;

import cab.snapp.snappnetwork.SnappNetworkRequestBuilder;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import androidx.collection.SparseArrayCompat;

import app.core.data.network.errormap.NetworkErrorMapper;
import app.core.data.network.errormap.NetworkErrorPassthrough;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Any other data layer, that wants data from multiple source, must extend {@link AbsDataLayer}
 * and use other available methods and helpers.
 * */
public abstract class AbsDataLayer {

    /**
     * SparseArray for holding different data sources
     * */
    public SparseArrayCompat<Observable<?>> dataSources = new SparseArrayCompat<>();

    /**
     * SparseArray for holding different disposables of each data source in {@link #dataSources}
     * */
    public SparseArrayCompat<Disposable> dataSourcesDisposables = new SparseArrayCompat<>();

    /**
     * connect to a new data source whose emitted data will be delivered to {@link #onDataSourceEmit}.
     *
     * @param dataSource which observable that data will be pushed through
     * @param identifier a unique identifier for any data source. This identifier,
     *                   will be passed back when any new data is received by any data source to know which data source emitted the data.
     * */
    public <T> void addDataSource(Observable<T> dataSource, int identifier) {
        // append this data source to the observables list so we can keep the reference
        dataSources.append(identifier, dataSource);
        // connect to this new data source
        connectToDataSource(dataSource, identifier);
    }


    /**
     * No scheduler is applied here, so callbacks run on whatever thread the source emits on.
     * Nothing is returned, so the subscription can only be ended through disconnectFromDataSource.
     */
    public <T> void connectToDataSource(Observable<T> dataSource, final int identifier) {
        // Connecting to a data source and any time the data source emits a new data, the response goes inside
        // onDataSourceEmit method with the available params, so you can act accordingly.
        dataSource.subscribe(new Observer<T>() {
            // onSubscribe comes before any onNext. The disposable is therefore already stored when
            // onDataSourceEmit first runs, and a handler can disconnect from inside it.
            @Override
            public void onSubscribe(Disposable disposable) {
                // append the disposable for future use
                dataSourcesDisposables.append(identifier, disposable);
            }

            @Override
            public void onNext(T t) {
                onDataSourceEmit(identifier, t);
            }

            // Unlike completion, an error does not disconnect here. The disposable stays stored
            // until the subclass calls disconnectFromDataSource or removeDataSource.
            @Override
            public void onError(Throwable e) {
                onDataSourceError(identifier, e);
            }

            @Override
            public void onComplete() {
                // The default handler disconnects. An override that skips super leaves the stored
                // disposable in place.
                onDataSourceComplete(identifier);
            }
        });
    }


    /**
     * Called when a data source connected through {@link #connectToDataSource(Observable, int)} emits new data.
     * */
    public abstract <T> void onDataSourceEmit(int identifier, T data);


    /**
     * Child data layer classes must override this method to properly handle extra logic when a data source
     * was gone wrong.
     * */
    public abstract void onDataSourceError(int Identifier, Throwable error);


    /**
     * Child data layer classes must override this method to properly handle extra logic when a data source
     * has purposely end the operation.
     * */
    public void onDataSourceComplete(int identifier) {
        // disconnect until a new data source comes back with this identifier
        disconnectFromDataSource(identifier);
    }


    /**
     * Removes and dispose a given data source.
     *
     * @param identifier a unique identifier for each data source to recognize
     * */
    public void removeDataSource(int identifier) {
        // dispose and cleanup any data for an specified data source
        disconnectFromDataSource(identifier);
        // now remove the data source attached to the specified identifier
        dataSources.remove(identifier);
    }


    /**
     * In case of a data source disconnects, we must dispose the ongoing subscriptions for the data source.
     * */
    public void disconnectFromDataSource(int identifier) {
        // get the attached disposable for the given data source
        Disposable disposable = dataSourcesDisposables.get(identifier);
        // Null for an unknown or already disconnected identifier. The remove below still runs, so
        // repeated calls only dispose once.
        if (disposable != null) {
            // dispose the subscribed data source
            disposable.dispose();
        }
        // cleanup the disposable data when data source is disconnected
        dataSourcesDisposables.remove(identifier);
    }


    /**
     * Creates an observable of the target data source, subscribes on a new thread, observes on the main thread
     * and maps its errors.
     *
     * @param requestBuilder the network request builder that we are making an Observable for it
     *
     * @return an Observable that is created from a given {@code requestBuilder}.
     * */
    public synchronized <R extends SnappNetworkResponseModel> Observable<R> createNetworkObservable(SnappNetworkRequestBuilder<R> requestBuilder) {
        // Each subscription starts its own new thread, and results arrive on the main thread. The
        // error mapping comes last, so errors from any earlier step pass through
        // NetworkErrorMapper.
        return requestBuilder.buildObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(NetworkErrorMapper.INSTANCE);
    }


    /**
     * Creates an observable of the target data source, but don't apply any scheduler to that specific
     * Observable. The notable thing to know is, you can attach doOnError, doOnNext and doOnComplete
     * handlers to handle data and error on your front-end domain.
     *
     * @param requestBuilder the network request builder that we are making an Observable for it
     *
     * @return an Observable that is created from a given {@code requestBuilder}.
     * */
    public synchronized <R extends SnappNetworkResponseModel> Observable<R> createNetworkObservableWithoutSchedulers(SnappNetworkRequestBuilder<R> requestBuilder) {
        // Runs on the subscriber's thread. Errors go through NetworkErrorPassthrough instead of
        // NetworkErrorMapper.
        return requestBuilder.buildObservable().onErrorResumeNext(NetworkErrorPassthrough.INSTANCE);
    }


    /**
     * Wraps a {@link Job} into a deferred Observable that runs the job for each subscriber.
     * */
    public <T> Observable<T> deferJob(final Job<T> job) {
        // defer calls call() once per subscription, so every subscriber triggers its own run of
        // the job.
        return Observable.defer(new Callable<ObservableSource<? extends T>>() {
            @Override
            public ObservableSource<? extends T> call() throws Exception {
                return new ObservableSource<T>() {
                    @Override
                    public void subscribe(Observer<? super T> observer) {
                        // The job receives the downstream observer directly. It must call
                        // onSubscribe before any onNext, onError or onComplete.
                        job.doJob(observer);
                    }
                };
            }
        });
    }


    /**
     * An interface to create observable manually and do jobs with it
     * */
    public interface Job<T> {
        void doJob(Observer<? super T> observer);
    }

}
