/*
 * Chains a successful credit transfer into a request for the current ride's receipt. The message
 * it saves is the one RideReceiptConsumer later passes to onTransferCreditSuccessful.
 */
package app.payment.callbacks;

import cab.snapp.passenger.data_access_layer.network.responses.TransferCreditResponse;

import io.reactivex.functions.Function;

public final class TransferCreditFunction implements Function {
    public final PaymentInteractor interactor;

    // Keeps the transfer message, then loads the receipt of the current ride
    @Override
    public final Object apply(Object value) {
        TransferCreditResponse response = (TransferCreditResponse) value;
        // With no presenter the message is not saved, but the receipt request is still built and
        // returned.
        if (interactor.getPresenter() != null) {
            interactor.transferCreditMessage = response.getMessage();
        }
        return interactor.dataLayer.getRideReceipt(interactor.rideDataManager.getRideId());
    }

    public TransferCreditFunction(PaymentInteractor interactor) {
        this.interactor = interactor;
    }
}
