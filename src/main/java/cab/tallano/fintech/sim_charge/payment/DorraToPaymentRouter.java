package cab.tallano.fintech.sim_charge.payment;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;

public class DorraToPaymentRouter extends BaseRouter<DorraToPaymentInteractor> {

    /** Back to the SIM charge screen under the payment step. */
    public void popToDorraToUnit() {
        getNavigationController().popBackStack(R.id.dorraToController, false);
    }
}
