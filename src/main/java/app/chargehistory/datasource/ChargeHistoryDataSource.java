package app.chargehistory.datasource;

import androidx.paging.PageKeyedDataSource;

import cab.tallano.passenger.data.models.charge.ChargeHistoryInfo;

import app.bill.history.LoadingState;
import app.charge.data.ChargeService;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * This data source pages the charge history loaded from the repository.
 */
public class ChargeHistoryDataSource extends PageKeyedDataSource<Integer, ChargeHistoryInfo> {
    /**
     * The page size requested from the repository.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * The initial loading state subject.
     */
    public io.reactivex.subjects.BehaviorSubject<LoadingState> initialStateSubject;

    /**
     * The pagination loading state subject.
     */
    public io.reactivex.subjects.BehaviorSubject<LoadingState> paginationStateSubject;

    /**
     * The repository reference for being able to do loading.
     */
    public ChargeService repository;

    /**
     * The current loading initial callback reference.
     */
    public PageKeyedDataSource.LoadInitialCallback<Integer, ChargeHistoryInfo> initialCallback;

    /**
     * The current pagination loading callback reference.
     */
    public PageKeyedDataSource.LoadCallback<Integer, ChargeHistoryInfo> afterCallback;

    /**
     * The last initial parameter. We need this to retry when an error was occurred.
     */
    public PageKeyedDataSource.LoadInitialParams<Integer> initialParams;

    /**
     * The last pagination parameter. We need this to retry when an error was occurred.
     */
    public PageKeyedDataSource.LoadParams<Integer> afterParams;

    /**
     * The current page number.
     */
    public int currentPage = 0;

    /**
     * The composite disposable which holds the load subscriptions.
     */
    public CompositeDisposable compositeDisposable;

    /**
     * The executor instance which passed by factory. The source uses it for retrying the pagination
     * or initial calls.
     */
    public Executor executor;

    /**
     * The default constructor. It requires the [repository] for loading and [compositeDisposable] to hold the calls.
     *
     * @param repository The repository reference.
     */
    public ChargeHistoryDataSource(ChargeService repository, CompositeDisposable compositeDisposable, Executor executor) {
        this.repository = repository;
        this.initialStateSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.paginationStateSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.compositeDisposable = compositeDisposable;
        this.executor = executor;
    }

    /**
     * This returns the current initial loading state.
     *
     * @return The [LoadingState] observable.
     */
    public Observable<LoadingState> getInitialLoadStateObservable() {
        return this.initialStateSubject.hide();
    }

    /**
     * This returns the current pagination loading state.
     *
     * @return The [LoadingState] observable.
     */
    public Observable<LoadingState> getPaginationNetworkStateObservable() {
        return this.paginationStateSubject.hide();
    }

    /**
     * The initial load passes no previous key, so nothing is ever loaded before the first page.
     */
    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Integer> params,
                           PageKeyedDataSource.LoadCallback<Integer, ChargeHistoryInfo> callback) {

    }

    /**
     * We are going to run the pagination load. So change the loading state and finally provide the result to the
     * callback. [paginationStateSubject] informs us if any errors happened.
     *
     * @param params   The current params.
     * @param callback The paging load callback.
     */
    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams<Integer> params,
                          PageKeyedDataSource.LoadCallback<Integer, ChargeHistoryInfo> callback) {
        // The params and callback are kept so that retry can repeat the same page with the same
        // callback.
        this.afterParams = params;
        this.afterCallback = callback;

        // LOADING is pushed before the request, so the list shows its loading row while the call
        // is in flight.
        paginationStateSubject.onNext(LoadingState.LOADING);

        // This records the requested page. Retry treats any non-zero value as a sign that the last
        // call was a page load, not the initial load.
        this.currentPage = params.key;

        // Page keys start at 1 after the initial page 0, and each success passes key + 1. For
        // example, keys 1, 2, 3 each request 10 items.
        compositeDisposable.add(repository.getChargeHistory(params.key, PAGE_SIZE)
                                        .subscribe(new PaginationSuccessConsumer(this, callback, params),
                                                new PaginationErrorConsumer(this)));
    }

    /**
     * Load Initial data for [ChargeHistoryViewHolder].
     */
    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params,
                            PageKeyedDataSource.LoadInitialCallback<Integer, ChargeHistoryInfo> callback) {
        this.initialParams = params;
        this.initialCallback = callback;

        initialStateSubject.onNext(LoadingState.LOADING);
        // The pagination subject also gets LOADING, so the list's state row reflects the initial
        // load.
        paginationStateSubject.onNext(LoadingState.LOADING);

        // This always requests page 0 with PAGE_SIZE items, whatever size the params ask for.
        compositeDisposable.add(repository.getChargeHistory(0, PAGE_SIZE)
                                        .subscribe(new InitialSuccessConsumer(this, callback),
                                                new InitialErrorConsumer(this)));
    }

    /**
     * This method is responsible for recalling the data loading by retrying to call the query on the executor.
     */
    public void retry() {
        // currentPage stays 0 until loadAfter runs, so a failure before any page load retries the
        // initial load.
        if (currentPage == 0) {
            if (initialCallback != null && initialParams != null) {
                // Retries run on the executor, not on the calling thread.
                executor.execute(new RetryInitialRunnable(this));
            }

            // No page retry is attempted here, even when no initial load is stored.
            return;
        }

        if (afterCallback != null && afterParams != null) {
            executor.execute(new RetryPaginationRunnable(this));
        }
    }

}
