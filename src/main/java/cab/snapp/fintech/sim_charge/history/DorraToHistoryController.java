/*
 * Supplies the unit framework with the SIM charge history screen's layout, a new presenter and
 * router on each call, and the interactor class to create.
 */
package cab.snapp.fintech.sim_charge.history;

import app.galdeto.passenger.R;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;
import sim.charge.history.DorraToHistoryInteractor;
import sim.charge.history.DorraToHistoryPresenter;
import sim.charge.history.DorraToHistoryRouter;

/** The SIM charge transactions screen. */
public class DorraToHistoryController extends BaseController {
    @Override
    public int getLayout() {
        // The root of this layout is expected to be DorraToTransactionHistoryView, which finds its
        // list and toolbar inside it.
        return R.layout.view_sim_charge_history;
    }

    @Override
    public BasePresenter buildPresenter() {
        return new DorraToHistoryPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new DorraToHistoryRouter();
    }

    @Override
    public Class<DorraToHistoryInteractor> getInteractorClass() {
        return DorraToHistoryInteractor.class;
    }
}
