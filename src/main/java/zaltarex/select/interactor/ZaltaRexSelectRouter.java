/*
 * Routes from the package-selection unit to payment, to the package list or to purchase history,
 * packing the chosen number, operator and SIM type into a bundle under short string keys.
 */
package zaltarex.select.interactor;

import android.os.Bundle;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;
import cab.tallano.passenger.data.models.charge.DorraToOperator;
import cab.tallano.passenger.data.models.charge.SIMType;
import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.snapp.passenger.data.models.internet.SubmitZaltaRexResponse;

public class ZaltaRexSelectRouter extends BaseRouter<ZaltaRexPurchaseInteractor> {

    public void routeToPaymentUnit(String mobileNumber, SIMType simType, DorraToOperator operator,
                                   ZaltaRex selectedPackage,
                                   SubmitZaltaRexResponse zaltaRexResponse, boolean fromQuickPay) {
        // The receiving unit must read these exact keys; the boolean records whether the route
        // started from quick pay.
        Bundle args = new Bundle();
        args.putString("phone_number", mobileNumber);
        args.putParcelable("sim_type", simType);
        args.putParcelable("operator", operator);
        args.putParcelable("selected_package", selectedPackage);
        args.putParcelable("internet_package_response", zaltaRexResponse);
        args.putBoolean("is_quick_charge", fromQuickPay);

        navigateTo(R.id.action_zaltaRexController_to_zaltaRexPaymentController, args);
    }

    public void routeToInternetPackagesList(String phoneNumber, DorraToOperator operator, SIMType simType) {
        // Only the number, operator and SIM type are passed, under the same keys as the payment
        // route.
        Bundle bundle = new Bundle();
        bundle.putString("phone_number", phoneNumber);
        bundle.putParcelable("operator", operator);
        bundle.putParcelable("sim_type", simType);
        navigateTo(R.id.action_zaltaRexController_to_internetPackagesListController, bundle);
    }

    /**
     * Passes no arguments, so the history screen gets nothing from this form.
     */
    public void navigateToTransactionHistory() {
        navigateTo(R.id.action_zaltaRexController_to_zaltaRexPurchaseHistoryController);
    }
}
