package zaltarex.history.datasource;

import cab.snapp.passenger.data.models.internet.PackagePayment;

import app.bill.history.LoadingState;

import androidx.paging.PageKeyedDataSource;

import internet.data.source.ZaltaRexService;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Object to implement the data source used for handling pagination loading of lists containing
 * user package internet purchase history.
 */
public class ZaltaRexHistoryDataSource extends PageKeyedDataSource<Integer, PackagePayment> {
    /**
     * used for counting the pages.
     */
    public int currentPage = 0;

    /**
     * size of each page response.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Source of Data.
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
     * Subject object used for updating the pagination portion loading state.
     */
    public io.reactivex.subjects.BehaviorSubject<LoadingState> paginationStateSubject = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Subject object used for updating the initial portion loading state.
     */
    public io.reactivex.subjects.BehaviorSubject<LoadingState> initialStateSubject = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Callback of the initial pagination api call stored for retry call.
     */
    public LoadInitialCallback<Integer, PackagePayment> initialCallback;

    /**
     * Parameters of the initial pagination api call stored for retry call.
     */
    public LoadInitialParams<Integer> initialParams;

    /**
     * Callback of the after pagination api call stored for retry call.
     */
    public LoadCallback<Integer, PackagePayment> afterCallback;

    /**
     * Parameters of the after pagination api call stored for retry call.
     */
    public LoadParams<Integer> afterParams;

    /**
     * The disposables container belongs to the caller; every request made here is added to it.
     */
    public ZaltaRexHistoryDataSource(ZaltaRexService api, CompositeDisposable disposables, Executor executor) {
        this.api = api;
        this.disposables = disposables;
        this.executor = executor;
    }

    /**
     * Used for observing the {@link LoadingState} of the pagination portion of the list.
     */
    public Observable<LoadingState> getPaginationNetworkStateObservable() {
        return paginationStateSubject.hide();
    }

    /**
     * Used for observing the {@link LoadingState} of the initial portion of the list.
     */
    public Observable<LoadingState> getInitialLoadStateObservable() {
        return initialStateSubject.hide();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, PackagePayment> callback) {
        //do nothing
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, PackagePayment> callback) {
        //storing parameters for using on retry
        afterParams = params;
        afterCallback = callback;
        // Params and callback are stored before the request so that retry can repeat exactly this
        // call.
        paginationStateSubject.onNext(LoadingState.LOADING);
        // updating current page counter
        currentPage = params.key;
        // Every page is requested with the same PAGE_SIZE; only the page index changes.
        disposables.add(api.getPackageHistory(params.key, PAGE_SIZE)
                .subscribe(new PaginationSuccessConsumer(this, callback, params), new PaginationErrorConsumer(this))
        );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, PackagePayment> callback) {
        //storing parameters for using on retry
        initialParams = params;
        // Params and callback are stored before the request so that retry can repeat it.
        initialCallback = callback;
        initialStateSubject.onNext(LoadingState.LOADING);
        // Pagination is also marked LOADING so its indicator matches the initial request.
        paginationStateSubject.onNext(LoadingState.LOADING);
        // The initial request always fetches page 0 and ignores any requested initial key.
        disposables.add(api.getPackageHistory(0, PAGE_SIZE)
                .subscribe(new InitialSuccessConsumer(this, callback), new InitialErrorConsumer(this)));
    }

    /**
     * If the current loading process could not be processed, use this function for retry.
     */
    public void retry() {
        // currentPage stays 0 until the first loadAfter, so failures before then retry the initial
        // load. Nothing is executed until the matching callback and params have been stored.
        if (currentPage == 0) {
            if (initialCallback != null) {
                if (initialParams != null) {
                    // The retry runs on the executor, not on the thread that called retry.
                    executor.execute(new RetryInitialLoadRunnable(this));
                }
            }
        } else {
            if (afterCallback != null) {
                if (afterParams != null) {
                    executor.execute(new RetryPaginationRunnable(this));
                }
            }
        }
    }
}
