/*
 * Follows one navigation action, from the top-up payment destination to the credit destination.
 */
package app.di.cabprofile;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;

public class TopUpRouter extends BaseRouter<CabProfileScreen> {

    public void routeToTransactionsPage() {
        navigateTo(R.id.action_topUpPaymentController_to_creditController);
    }

}
