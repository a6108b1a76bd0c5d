/*
 * Opens the payment unit for a submitted package. It passes the phone number, SIM type, operator,
 * chosen package and submission response as bundle arguments.
 */
package internet.packages.list;

import android.os.Bundle;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;
import cab.tallano.passenger.data.models.charge.DorraToOperator;
import cab.tallano.passenger.data.models.charge.SIMType;
import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.snapp.passenger.data.models.internet.SubmitZaltaRexResponse;

public class InternetPackagesListRouter extends BaseRouter<InternetPackagesListInteractor> {

    public void routeToPaymentUnit(String phoneNumber, SIMType simType, DorraToOperator simOperator, ZaltaRex selectedPackage, SubmitZaltaRexResponse submitZaltaRexResponse) {
        Bundle bundle = new Bundle();
        // The first three keys reuse the interactor's constants, so a unit built the same way
        // reads them back unchanged. The last two are literal keys, so a reader needs these exact
        // strings.
        bundle.putString(InternetPackagesListInteractor.EXTRA_PHONE_NUMBER, phoneNumber);
        bundle.putParcelable(InternetPackagesListInteractor.EXTRA_SIM_TYPE, simType);
        bundle.putParcelable(InternetPackagesListInteractor.EXTRA_OPERATOR, simOperator);
        bundle.putParcelable("selected_package", selectedPackage);
        bundle.putParcelable("internet_package_response", submitZaltaRexResponse);
        navigateTo(R.id.action_internetPackagesListController_to_zaltaRexPaymentController, bundle);
    }

}
