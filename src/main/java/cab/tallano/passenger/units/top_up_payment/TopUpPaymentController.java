/*
 * Binds the full-screen top-up payment layout to a new presenter and router, and names
 * CabProfileScreen as the interactor class. Each builder call returns a fresh instance and keeps
 * no state.
 */
package cab.tallano.passenger.units.top_up_payment;

import app.galdeto.passenger.R;

import app.di.cabprofile.CabProfileScreen;
import app.di.cabprofile.TopUpPaymentPresenter;
import app.di.cabprofile.TopUpRouter;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

public class TopUpPaymentController extends BaseController {

    @Override
    public int getLayout() {
        return R.layout.view_top_up_payment_full_screen;
    }

    @Override
    public BasePresenter buildPresenter() {
        return new TopUpPaymentPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new TopUpRouter();
    }

    @Override
    public Class<CabProfileScreen> getInteractorClass() {
        return CabProfileScreen.class;
    }
}
