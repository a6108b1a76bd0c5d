/*
 * Drives the bill payment history screen. On creation it injects the API, reports a screen event,
 * initializes the presenter, and builds the paging pipeline. The pipeline runs from the factory to
 * the data sources, then into a PagedList observable consumed by HistoryListConsumer, with
 * pagination states forwarded to the adapter on the main thread. One CompositeDisposable and one
 * thread pool are shared by the pipeline and released in onDestroy. The presenter and adapter call
 * back here for retry, back press and tap reporting.
 */
package app.bill.history;

import androidx.paging.PagedList;
import androidx.paging.RxPagedListBuilder;

import shared.json.AnalyticsEvent;

import cab.snapp.fintech.bill_payment.data.BillApi;
import app.deeplink.CrashLogger;
import core.common.util.manager.analytics.json.JsonParams;
import app.deeplink.ReportManagerHelper;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.tallano.passenger.data.models.bill_payment.BillPaymentHistory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class BillPaymentHistoryInteractor extends BaseInteractor<BillPaymentHistoryRouter, BillPaymentHistoryPresenter> {

    @Inject
    public BillApi billPaymentApi;

    /**
     * Shared with the factory and every data source, so disposing it in onDestroy also disposes
     * their API subscriptions.
     */
    public CompositeDisposable disposables;

    public BillPaymentHistoryDataSourceFactory dataSourceFactory;
    /**
     * Created lazily on first unit creation and shut down on destroy. Retries run on it.
     */
    private ExecutorService pagingExecutor;
    public BillPaymentHistoryInteractor() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        if (pagingExecutor != null) {
            pagingExecutor.shutdown();
        }
    }

    public void onPaginationRetryClicked() {
        dataSourceFactory.retryPagination();
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // Without an activity the method returns before injection, so no paging pipeline or
        // factory is built.
        if (getActivity() == null) return;
        // Injection fills billPaymentApi, which the factory below needs, so it must run first.
        BaseApplication.get().getDataManagerComponent().inject(this);
        AnalyticsEvent event = new JsonParams.JsonBuilder()
                .addKeyValue("History", "Show")
                .build();
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("BillPayment", event);

        if (getPresenter() != null) {
            getPresenter().onInitialize();
        }

        if (pagingExecutor == null) {
            pagingExecutor = Executors.newFixedThreadPool(5);
        }
        dataSourceFactory = new BillPaymentHistoryDataSourceFactory(billPaymentApi, disposables, pagingExecutor);

        // The page size matches the data source's PAGE_SIZE of 10. Because placeholders are
        // disabled, the list holds only loaded items, and the adapter adds its own state rows.
        PagedList.Config pagedListConfig = new PagedList.Config.Builder()
                .setPageSize(10)
                .setEnablePlaceholders(false)
                .build();

        // The boundary callback is told when the first load yields no items and switches the
        // screen to the empty-history layout.
        Observable<PagedList<BillPaymentHistory>> pagedListObservable = new RxPagedListBuilder<>(dataSourceFactory, pagedListConfig).setBoundaryCallback(new HistoryBoundaryCallback(this)).buildObservable();

        // Errors from the paged list stream are logged as nonfatal, and the subscription ends.
        disposables.add(pagedListObservable.subscribe(new HistoryListConsumer(this), (Consumer<Throwable>) CrashLogger.getInstance()::logNonfatalException));

        // switchMap drops the state stream of an older data source once a new one is created.
        // States are delivered on the main thread before reaching the adapter's notify calls.
        addDisposable(dataSourceFactory.getSourceObservable()
            .switchMap(BillPaymentHistoryDataSource::getPaginationNetworkStateObservable)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new NetworkStateConsumer(this)));
    }

    /**
     * The back event is always reported. Navigation happens only if the activity exists and is not
     * already finishing.
     */
    public void pressBack() {
        AnalyticsEvent event = new JsonParams.JsonBuilder().addKeyValue("History", "TapOnback").build();
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("BillPayment", event);
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    public void reportTapOnBillToAppMetrica() {
        AnalyticsEvent event = new JsonParams.JsonBuilder().addKeyValue("History", "TapOnBill").build();
        ReportManagerHelper.getInstance().sendNestedEventViaAppmetrica("BillPayment", event);
    }
}
