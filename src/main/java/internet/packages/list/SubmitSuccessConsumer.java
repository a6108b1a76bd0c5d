package internet.packages.list;

import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.snapp.passenger.data.models.internet.SubmitZaltaRexResponse;

import io.reactivex.functions.Consumer;

/**
 * RxJava {@link Consumer} implementation to perform needed action when the response of selected internet package submission is successfully fetched.
 */
public final class SubmitSuccessConsumer implements Consumer<SubmitZaltaRexResponse> {

    public final InternetPackagesListInteractor interactor;
    public final ZaltaRex selectedPackage;

    @Override
    public final void accept(SubmitZaltaRexResponse submitZaltaRexResponse) {
        // Routing happens before the loading overlay is hidden. Each step is skipped on its own if
        // its collaborator is already detached.
        if (interactor.getRouter() != null) {
            // Forwards the phone number, SIM type and operator this unit was opened with, plus the
            // chosen package and the submit response.
            interactor.getRouter().routeToPaymentUnit(interactor.phoneNumber, interactor.simType, interactor.simOperator,
                    selectedPackage, submitZaltaRexResponse);
        }
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().hideMainLoading();
        }
    }

    /**
     * Initializes the consumer with the needed dependencies.
     *
     * @param interactor      The internet package list interactor.
     * @param selectedPackage Selected internet package.
     */
    public SubmitSuccessConsumer(InternetPackagesListInteractor interactor, ZaltaRex selectedPackage) {
        this.interactor = interactor;
        this.selectedPackage = selectedPackage;
    }
}
