/*
 * After a successful package submit, packs the target number, SIM type, operator, chosen package
 * and submit response into a bundle. It then asks the router to open the payment-confirmation
 * screen with that bundle.
 */
package app.zaltarex.selection;

import android.os.Bundle;

import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.snapp.passenger.data.models.internet.SubmitZaltaRexResponse;

import io.reactivex.functions.Consumer;

public final class SubmitResponseConsumer implements Consumer<SubmitZaltaRexResponse> {

    public final ZaltaRexInteractor interactor;
    public final ZaltaRex selectedPackage;

    public SubmitResponseConsumer(ZaltaRexInteractor interactor, ZaltaRex selectedPackage) {
        this.interactor = interactor;
        this.selectedPackage = selectedPackage;
    }

    @Override
    public void accept(SubmitZaltaRexResponse response) {
        // A null response, or a missing router, leaves the user on the list with no navigation.
        if (response != null) {
            final Bundle bundle = new Bundle();
            bundle.putString("EXTRA_MOBILE_NUMBER", interactor.targetMobileNumber);
            bundle.putParcelable("EXTRA_SIM_TYPE", interactor.simType);
            bundle.putParcelable("EXTRA_OPERATOR", interactor.operator);
            bundle.putParcelable("EXTRA_SELECTED_PACKAGE", selectedPackage);
            // putParcelable requires the response type to be Parcelable, as it is for the SIM
            // type, operator and package above.
            bundle.putParcelable("EXTRA_SUBMIT_INTERNET_PACKAGE_RESPONSE", response);

            if (interactor.getRouter() != null) {
                interactor.getRouter().navigateToZaltaRexConfirmPayment(bundle);
            }
        }
    }
}
