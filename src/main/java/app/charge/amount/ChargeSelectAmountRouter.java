/*
 * Moves from the amount screen to the charge confirm-payment screen through a navigation action
 * id, passing the caller's bundle on as arguments.
 */
package app.charge.amount;

import android.os.Bundle;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;

public class ChargeSelectAmountRouter extends BaseRouter<ChargeAmountInteractor> {
    public void navigateToChargeConfirmPayment(Bundle bundle) {
        navigateTo(R.id.action_tallanoChargeSelectAmountController_to_tallanoChargeConfirmPaymentController, bundle);
    }
}
