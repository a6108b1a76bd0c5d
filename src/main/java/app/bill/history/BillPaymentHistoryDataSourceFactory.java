/*
 * Supplies the paging library with a fresh history data source on every create() call. All sources
 * share one API, disposable set and executor. Each new source is published through a behavior
 * subject, so the interactor can follow the latest source's pagination state and retry can reach
 * it.
 */
package app.bill.history;

import androidx.paging.DataSource;

import cab.snapp.fintech.bill_payment.data.BillApi;

import cab.tallano.passenger.data.models.bill_payment.BillPaymentHistory;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.Executor;

public class BillPaymentHistoryDataSourceFactory extends DataSource.Factory<Integer, BillPaymentHistory> {

    public BillApi billPaymentApi;
    /**
     * Holds the most recently created data source and replays it to new subscribers.
     */
    public BehaviorSubject<BillPaymentHistoryDataSource> sourceSubject;
    public CompositeDisposable disposables;
    public Executor executor;

    public BillPaymentHistoryDataSourceFactory(BillApi billPaymentApi, CompositeDisposable disposables, Executor executor) {
        sourceSubject = BehaviorSubject.create();
        this.billPaymentApi = billPaymentApi;
        this.disposables = disposables;
        this.executor = executor;
    }

    @Override
    public DataSource<Integer, BillPaymentHistory> create() {
        // The paging library calls create() for the first list and again whenever a source is
        // invalidated. Publishing the new source lets subscribers using switchMap move to it.
        BillPaymentHistoryDataSource dataSource = new BillPaymentHistoryDataSource(billPaymentApi, disposables, executor);
        sourceSubject.onNext(dataSource);
        return dataSource;
    }

    public Observable<BillPaymentHistoryDataSource> getSourceObservable() {
        return sourceSubject.hide();
    }

    /**
     * Retries only on the latest source. Before create() has run, the subject has no value and
     * nothing happens.
     */
    public void retryPagination() {
        if (sourceSubject.getValue() != null)
            sourceSubject.getValue().retry();
    }
}
