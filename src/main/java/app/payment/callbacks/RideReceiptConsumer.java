/*
 * Handles a loaded ride receipt. It stores the receipt on the interactor and updates the ride's
 * payment status. Then, if a presenter is present, it closes the loading dialog, shows the saved
 * transfer-credit message and displays the receipt.
 */
package app.payment.callbacks;

import cab.snapp.passenger.data_access_layer.network.responses.RideReceiptResponse;

import io.reactivex.functions.Consumer;

public final class RideReceiptConsumer implements Consumer<RideReceiptResponse> {
    public final PaymentInteractor interactor;

    @Override
    public final void accept(RideReceiptResponse it) {
        interactor.rideReceipt = it;
        // These two steps run even without a presenter, so the stored receipt and payment status
        // stay current.
        interactor.rideDataManager.updatePaymentStatus();
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().dismissLoadingDialog();
            interactor.getPresenter().onTransferCreditSuccessful(interactor.transferCreditMessage);
            interactor.showRideReceipt(interactor.rideReceipt);
        }
    }

    public RideReceiptConsumer(PaymentInteractor interactor) {
        this.interactor = interactor;
    }
}
