/*
 * Wires the sim-charge payment screen by supplying its layout, a new DorraToPaymentPresenter, the
 * DorraToPaymentInteractor class and a new DorraToPaymentRouter to BaseController.
 */
package cab.tallano.fintech.sim_charge.payment;

import app.galdeto.passenger.R;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

public class DorraToPaymentController extends BaseController {

    @Override
    public int getLayout() {
        return R.layout.view_sim_charge_payment;
    }

    @Override
    public BasePresenter buildPresenter() {
        return new DorraToPaymentPresenter();
    }

    @Override
    public Class<DorraToPaymentInteractor> getInteractorClass() {
        return DorraToPaymentInteractor.class;
    }

    @Override
    public BaseRouter buildRouter() {
        return new DorraToPaymentRouter();
    }
}
