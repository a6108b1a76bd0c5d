/*
 * Loads bill payment history page by page from the bill API for the paging library. The first page
 * is always page 0, and each following page key is the previous key plus one. Each load pushes
 * LOADING, LOADED or an error state to behavior subjects that the interactor observes. The latest
 * params and callbacks are stored so retry can re-run the failed load on the executor. All
 * subscriptions go into the shared CompositeDisposable, so disposing it cancels in-flight
 * requests.
 */
package app.bill.history;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import cab.snapp.fintech.bill_payment.data.BillApi;

import cab.tallano.passenger.data.models.bill_payment.BillPaymentHistory;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.Executor;

public class BillPaymentHistoryDataSource extends PageKeyedDataSource<Integer, BillPaymentHistory> {

    /**
     * This is the page size sent to the API for both the initial page and later pages.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Stays 0 until loadAfter runs. retry uses it to choose between re-running the initial load
     * and re-running the append.
     */
    public int currentPage = 0;

    public BillApi billPaymentApi;
    public CompositeDisposable disposables;
    public Executor executor;

    /**
     * Being BehaviorSubjects, both replay their latest state to a new subscriber. A subscriber
     * attached after a load began still sees its current state.
     */
    public BehaviorSubject<LoadingState> paginationState;
    public BehaviorSubject<LoadingState> initialState;

    /**
     * These are kept only so retry can repeat the same load. Each new load overwrites them.
     */
    public LoadInitialParams<Integer> initialParams;
    public LoadInitialCallback<Integer, BillPaymentHistory> initialCallback;

    public LoadParams<Integer> afterParams;
    public LoadCallback<Integer, BillPaymentHistory> afterCallback;

    public BillPaymentHistoryDataSource(BillApi billPaymentApi, CompositeDisposable disposables, Executor executor) {
        paginationState = BehaviorSubject.create();
        initialState = BehaviorSubject.create();

        this.billPaymentApi = billPaymentApi;
        this.disposables = disposables;
        this.executor = executor;
    }

    /**
     * Because this is a no-op, the list never loads pages before the first one.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, BillPaymentHistory> callback) {
        // Ignored, Since we only want to append new data to this data source.
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, BillPaymentHistory> callback) {
        this.afterParams = params;
        this.afterCallback = callback;

        paginationState.onNext(LoadingState.LOADING);

        currentPage = params.key;
        disposables.add(
                billPaymentApi.getBillPaymentHistory(params.key, PAGE_SIZE)
                        .subscribe(
                                new PageLoadedConsumer(this, callback, params), new PaginationErrorConsumer(this)
                        )
        );
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, BillPaymentHistory> callback) {
        this.initialParams = params;
        this.initialCallback = callback;

        initialState.onNext(LoadingState.LOADING);
        paginationState.onNext(LoadingState.LOADING);

        disposables.add(
                billPaymentApi.getBillPaymentHistory(0, PAGE_SIZE)
                        .subscribe(
                                new InitialLoadSuccessConsumer(this, callback), new InitialLoadErrorConsumer(this)
                        )
        );

    }

    /**
     * hide() exposes the subject as a plain Observable, so callers can observe states but cannot
     * emit them.
     */
    public Observable<LoadingState> getInitialLoadStateObservable() {
        return initialState.hide();
    }

    public Observable<LoadingState> getPaginationNetworkStateObservable() {
        return paginationState.hide();
    }

    /**
     * Runs the repeat on the executor instead of the caller's thread. It does nothing if the
     * matching load never ran, because its params or callback would be null.
     */
    public void retry() {
        if (currentPage == 0) {
            if (initialCallback != null && initialParams != null) {
                executor.execute(new RetryInitialRunnable(this));
            }
        } else {
            if (afterCallback != null && afterParams != null) {
                executor.execute(new RetryAfterRunnable(this));
            }
        }
    }
}
