/*
 * Handles a successful package submit from submitData: it stops the submit loading on the view,
 * then routes to the payment unit with the submitted number, SIM type, operator and package plus
 * the server response. The constructor captures those four values when the request is sent,
 * because accept only receives the response.
 */
package zaltarex.select.interactor;

import cab.tallano.passenger.data.models.charge.DorraToOperator;
import cab.tallano.passenger.data.models.charge.SIMType;
import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.snapp.passenger.data.models.internet.SubmitZaltaRexResponse;

import io.reactivex.functions.Consumer;

public final class SubmitSuccessConsumer implements Consumer<SubmitZaltaRexResponse> {

    /**
     * Holds the same values that submitData used to build the request, so the payment unit gets
     * exactly what was submitted.
     */
    public final ZaltaRexPurchaseInteractor interactor;
    public final String mobileNumber;
    public final SIMType simType;
    public final DorraToOperator operator;
    public final ZaltaRex zaltaRex;

    public SubmitSuccessConsumer(ZaltaRexPurchaseInteractor interactor, String mobileNumber, SIMType simType, DorraToOperator operator, ZaltaRex zaltaRex) {
        this.interactor = interactor;
        this.mobileNumber = mobileNumber;
        this.simType = simType;
        this.operator = operator;
        this.zaltaRex = zaltaRex;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void accept(SubmitZaltaRexResponse packageResponse) {
        //disabling submit button submission loading on views
        if (interactor.getPresenter() != null) {
            // The presenter and router are checked separately, so navigation still happens when
            // the presenter is detached.
            interactor.getPresenter().dismissKeyboard();
            interactor.getPresenter().hideAllSubmitLoading();
        }
        //If successfully registered internet package, navigate to the payment unit.
        if (interactor.getRouter() != null) {
            interactor.getRouter().routeToPaymentUnit(mobileNumber, simType, operator, zaltaRex, packageResponse, true);
        }
    }
}
