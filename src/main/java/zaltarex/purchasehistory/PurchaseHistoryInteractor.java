/*
 * Runs the purchase history screen. On creation it injects the service, builds a paged data source
 * factory, and subscribes to the paged payment list and to the current data source's loading
 * state, passing both to the presenter through consumers. Back and retry events from the presenter
 * come back here and go to the router or the factory. onDestroy releases the shared disposables
 * and the thread pool.
 */
package zaltarex.purchasehistory;

import androidx.paging.PagedList;
import androidx.paging.RxPagedListBuilder;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.data.models.internet.PackagePayment;

import internet.data.source.ZaltaRexService;

import zaltarex.history.datasource.ZaltaRexHistoryDataSource;
import zaltarex.history.datasource.ZaltaRexHistoryDataSourceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class PurchaseHistoryInteractor extends BaseInteractor<PurchaseHistoryRouter, PurchaseHistoryPresenter> {

    public ZaltaRexHistoryDataSourceFactory dataSource;
    /**
     * Also handed to the factory, so disposing it in onDestroy disposes whatever the factory adds
     * to it as well.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    private ExecutorService paginationExecutor;
    @Inject
    public ZaltaRexService dataManager;

    public void onBackButtonClicked() {
        if (getRouter() != null) {
            getRouter().navigateUp();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        if (paginationExecutor != null) {
            paginationExecutor.shutdown();
        }
    }

    /**
     * Relies on onUnitCreated having built the factory; until then this field is null.
     */
    public void onPaginationRetryClicked() {
        dataSource.retryPagination();
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        if (getActivity() != null) {
            // Injection comes first because the factory built below takes dataManager.
            BaseApplication.get().getDataManagerComponent().inject(this);

            if (getRouter() != null && getController() != null) {
                getRouter().setNavigationController(getController().getOvertheMapNavigationController());
            }

            if (getPresenter() != null) {
                // The presenter sets its adapter on the view here, before any page arrives.
                getPresenter().onInitialize();
            }

            // The factory shares the interactor's disposables and receives a pool of 5 threads,
            // made once and kept for each new view.
            if (paginationExecutor == null) {
                paginationExecutor = Executors.newFixedThreadPool(5);
            }
            this.dataSource = new ZaltaRexHistoryDataSourceFactory(dataManager, disposables, paginationExecutor);

            // Pages hold 10 items and placeholders are off, so the PagedList counts only loaded
            // payments and the adapter adds its own state rows on top of that count.
            PagedList.Config config = new PagedList.Config.Builder()
                    .setPageSize(10).setEnablePlaceholders(false)
                    .build();

            RxPagedListBuilder<Integer, PackagePayment> pagedListFactory = new RxPagedListBuilder<>(dataSource, config);

            // The boundary callback shows the no-history view when the first load is empty. Below,
            // the state stream's switchMap follows only the newest data source and drops the
            // stream of any earlier one. That stream is observed on the main thread because it
            // changes the adapter.
            final Observable<PagedList<PackagePayment>> pagedListObservable = pagedListFactory
                    .setBoundaryCallback(new PaymentBoundaryCallback(this))
                    .buildObservable();

            // subscribe on data ready event.
            disposables.add(pagedListObservable.subscribe(new DataReadyConsumer(this), ErrorConsumer.instance));

            // subscribe on pageLoadState
            addDisposable(dataSource.getSourceObservable()
                    .switchMap(ZaltaRexHistoryDataSource::getPaginationNetworkStateObservable)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetworkStateConsumer(this)));
        }
    }
}
