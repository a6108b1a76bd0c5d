/*
 * Routes the credit unit: navigating up delegates unchanged to the base router, and support
 * navigation follows the credit-to-support-message action with the caller's bundle.
 */
package app.credit.support;

import android.os.Bundle;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;

public class CreditRouter extends BaseRouter<CreditInteractor> {

    @Override
    public void navigateUp() {
        super.navigateUp();
    }

    public void routeToSupportController(Bundle bundle) {
        navigateTo(R.id.action_creditController_to_supportMessageController, bundle);
    }
}
