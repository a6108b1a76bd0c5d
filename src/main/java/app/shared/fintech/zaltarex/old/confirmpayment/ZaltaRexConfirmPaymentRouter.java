/*
 * Router whose finish takes the confirm screen along its action to the empty destination.
 */
package app.shared.fintech.zaltarex.old.confirmpayment;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;

public class ZaltaRexConfirmPaymentRouter extends BaseRouter<ZaltaRexConfirmPaymentInteractor> {

    public void finish() {
        navigateTo(R.id.action_package_confirm_to_empty);
    }
}
