/*
 * Router whose one action moves from the package list to payment confirmation, passing along the
 * bundle that SubmitResponseConsumer builds.
 */
package app.zaltarex.selection;

import android.os.Bundle;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;

public class ZaltaRexRouter extends BaseRouter<ZaltaRexInteractor> {

    public void navigateToZaltaRexConfirmPayment(final Bundle bundle) {
        navigateTo(R.id.action_zaltaRexListController_to_internetConfirmPaymentController, bundle);
    }

}
