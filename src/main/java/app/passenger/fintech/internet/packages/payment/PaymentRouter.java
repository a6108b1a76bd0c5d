/*
 * Pops the navigation back stack to the package selection destination, which the interactor does
 * when leaving after a successful payment.
 */
package app.passenger.fintech.internet.packages.payment;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;

public class PaymentRouter extends BaseRouter<PaymentInteractor> {

    public void popToZaltaRexSelectUnit() {
        getNavigationController().popBackStack(R.id.zaltaRexController,
                false);
    }

}
