/*
 * Drives the paged charge-history screen. onUnitCreated injects the charge service, lets the
 * presenter attach its adapter, and builds a data-source factory that shares this class's
 * disposables and executor. That factory feeds an RxJava PagedList observable: pages go to
 * HistoryDataConsumer, an empty first load goes to HistoryBoundaryCallback, and pagination network
 * state goes to NetworkStateConsumer. onDestroy disposes all of these subscriptions and shuts the
 * executor down.
 */
package sim.charge.history;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;

import androidx.paging.PagedList;
import androidx.paging.RxPagedListBuilder;

import app.chargehistory.datasource.ChargeHistoryDataSource;
import app.chargehistory.datasource.ChargeHistoryDataSourceFactory;
import app.charge.data.ChargeService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import app.deeplink.CrashReporter;

public class DorraToHistoryInteractor extends BaseInteractor<DorraToHistoryRouter, DorraToHistoryPresenter> {

    @Inject
    public ChargeService chargeDataLayer;

    public ChargeHistoryDataSourceFactory dataSource;

    /**
     * Created lazily in onUnitCreated and shut down in onDestroy.
     */
    private ExecutorService pagingExecutor;

    /**
     * Passed into the data-source factory, so disposing it also cancels the work that the factory
     * registers.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public DorraToHistoryInteractor() {

    }

    public void onBackButtonClicked() {
        if (getRouter() != null) {
            getRouter().navigateUp();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        if (pagingExecutor != null) {
            pagingExecutor.shutdown();
        }
    }

    /**
     * Needs onUnitCreated to have passed its activity check first, because dataSource is assigned
     * only there.
     */
    public void onPaginationRetryClicked() {
        dataSource.retryPagination();
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // Without an activity, no injection or paging setup happens, which leaves dataSource null.
        if (getActivity() == null) {
            return;
        }
        // Must run before the factory is built, because chargeDataLayer is handed to it.
        BaseApplication.get().getDataManagerComponent().inject(this);
        if (getRouter() != null && getController() != null) {
            // assign overTheMapNavigationController as the navigationController of Router
            getRouter().setNavigationController(getController().getOvertheMapNavigationController());
        }
        if (getPresenter() != null) {
            getPresenter().onInitialize();
        }

        // Page loads run on a fixed pool of five threads, made once and kept for each new view.
        if (pagingExecutor == null) {
            pagingExecutor = Executors.newFixedThreadPool(5);
        }
        dataSource =
                new ChargeHistoryDataSourceFactory(chargeDataLayer, disposables,
                        pagingExecutor);

        // Requests pages of 10 items with no placeholders, so the list size counts only loaded
        // rows, and a size of 0 means nothing has arrived yet.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(10)
                .setEnablePlaceholders(false)
                .build();

        Observable pagedListObservable = new RxPagedListBuilder<>(dataSource, config)
                .setBoundaryCallback(new HistoryBoundaryCallback(this))
                .buildObservable();

        // An error is logged as a non-fatal exception. It also ends this RxJava subscription, so
        // no further lists are delivered afterwards.
        disposables.add(pagedListObservable.subscribe(new HistoryDataConsumer(this),
                (Consumer<Throwable>) CrashReporter.getInstance()::logNonfatalException));

        // forward the pagination network state to the presenter on the main thread
        addDisposable(dataSource.getSourceObservable()
                .switchMap(ChargeHistoryDataSource::getPaginationNetworkStateObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetworkStateConsumer(this)));
    }
}
