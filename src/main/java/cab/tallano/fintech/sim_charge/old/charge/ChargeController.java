/*
 * Ties the SIM charge screen into the unit architecture. It names the view_charge layout and the
 * ChargeInteractor class, and each build call returns a new ChargePresenter or ChargeRouter.
 */
package cab.tallano.fintech.sim_charge.old.charge;

import app.charge.flow.ChargeInteractor;
import app.charge.flow.ChargePresenter;
import app.charge.flow.ChargeRouter;
import app.galdeto.passenger.R;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

/** The SIM charge screen: number, operator, amount, recent numbers and pay. */
public class ChargeController extends BaseController {
    @Override
    public int getLayout() {
        return R.layout.view_charge;
    }

    @Override
    public Class<ChargeInteractor> getInteractorClass() {
        return ChargeInteractor.class;
    }

    @Override
    public BasePresenter buildPresenter() {
        return new ChargePresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new ChargeRouter();
    }
}
