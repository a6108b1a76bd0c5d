/*
 * Supplies the base controller with the layout of the internet package selection screen, a new
 * presenter and router on every call, and the interactor as a Class object rather than as an
 * instance.
 */
package cab.tallano.fintech.internet_package.internet_package.select;

import app.galdeto.passenger.R;

import zaltarex.select.interactor.ZaltaRexPurchaseInteractor;
import zaltarex.select.interactor.ZaltaRexSelectPresenter;
import zaltarex.select.interactor.ZaltaRexSelectRouter;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

public class ZaltaRexController extends BaseController {

    @Override
    public int getLayout() {
        return R.layout.view_internet_package_select;
    }

    @Override
    public BasePresenter buildPresenter() {
        return new ZaltaRexSelectPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new ZaltaRexSelectRouter();
    }

    @Override
    public Class<ZaltaRexPurchaseInteractor> getInteractorClass() {
        return ZaltaRexPurchaseInteractor.class;
    }
}
