/*
 * Supplies the base controller with what the purchase history screen needs: the layout resource to
 * inflate, a presenter, a router and the interactor type. The interactor is handed over as a Class
 * object rather than as an instance.
 */
package cab.tallano.fintech.internet_package.internet_package.purchase_history;

import app.galdeto.passenger.R;

import zaltarex.purchasehistory.PurchaseHistoryInteractor;
import zaltarex.purchasehistory.PurchaseHistoryPresenter;
import zaltarex.purchasehistory.PurchaseHistoryRouter;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

public class ZaltaRexPurchaseHistoryController extends BaseController {

    @Override
    public int getLayout() {
        return R.layout.view_internet_package_purchase_history;
    }

    @Override
    public BasePresenter buildPresenter() {
        // Each call builds a new presenter, and the router below works the same way, so nothing is
        // cached or shared between calls.
        return new PurchaseHistoryPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new PurchaseHistoryRouter();
    }

    @Override
    public Class<PurchaseHistoryInteractor> getInteractorClass() {
        return PurchaseHistoryInteractor.class;
    }
}
