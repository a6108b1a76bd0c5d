/*
 * Runs the credit screen's unit. On creation it gets its fields injected, gives the router the
 * controller's over-the-map navigation controller, shows the loading state, and subscribes to the
 * credit history. The success and error consumers of that subscription are both built around this
 * interactor. Back presses and support requests go through the router, and a support request
 * carries the transaction reference in a Bundle.
 */
package app.credit.support;

import android.os.Bundle;

import app.core.passenger.data.SnappConfigDataManager;
import app.deeplink.ReportManagerHelper;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.tallano.arch.protocol.BaseInteractor;

/** The credit transactions: loads them, and opens support for one of them. */
public class CreditInteractor extends BaseInteractor<CreditRouter, CreditPresenter> {
    /**
     * The Bundle key under which routeToSupport passes the chosen transaction's reference to the
     * support controller.
     */
    public static final String EXTRA_TRANSACTION_REFERENCE = "EXTRA_TRANSACTION_REFERENCE";

    public TallanoDataLayer tallanoDataLayer;
    public ReportManagerHelper reportManagerHelper;
    public SnappConfigDataManager tallanoConfigDataManager;

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // Injection must come before the subscription below, because tallanoDataLayer stays null
        // until this line fills it.
        BaseApplication.get().getDataManagerComponent().inject(this);
        if (getRouter() != null && getController() != null) {
            getRouter().setNavigationController(getController().getOvertheMapNavigationController());
        }
        if (getPresenter() != null) {
            getPresenter().showLoading();
        }
        // Both outcomes go to consumers that hold this interactor, so the loading state shown
        // above is left to them to change.
        addDisposable(tallanoDataLayer.getCreditHistory().subscribe(new CreditHistoryConsumer(this), new LoadingErrorConsumer(this)));
    }

    public void pressBack() {
        if (getRouter() != null) {
            getRouter().navigateUp();
        }
    }

    public void routeToSupport(String transactionReference) {
        if (getRouter() != null) {
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_TRANSACTION_REFERENCE, transactionReference);
            getRouter().routeToSupportController(bundle);
        }
    }
}
