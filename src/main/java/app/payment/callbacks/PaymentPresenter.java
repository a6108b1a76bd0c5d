/*
 * Forwards the screen's clicks to the interactor and turns receipt and payment outcomes into view
 * calls. Every call checks that the view or interactor exists first.
 */
package app.payment.callbacks;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.passenger.data_access_layer.network.responses.RideReceiptResponse;
import cab.snapp.passenger.units.payment.PaymentView;

/** Shows the ride's receipt and the payment's messages, and passes the screen's clicks on. */
public class PaymentPresenter extends BasePresenter<PaymentView, PaymentInteractor> {

    public void onRideReceiptReady(RideReceiptResponse receipt) {
        if (getView() != null) {
            // Amounts are cast to long for the view, so a fractional amount loses its fraction
            // (12500.7 becomes 12500). The last argument is true only when the receipt has an AP
            // receipt.
            getView().showReceipt((long) receipt.getRidePrice(), (long) receipt.getCurrentCredit(),
                    (long) receipt.getPayableAmount(), receipt.getApReceipt() != null);
        }
    }

    public void showLoadingDialog() {
        if (getView() != null) getView().showLoading();
    }

    public void dismissLoadingDialog() {
        if (getView() != null) getView().hideLoading();
    }

    public void onTransferCreditSuccessful(String message) {
        // A null message shows nothing.
        if (getView() != null && message != null) getView().showMessage(message);
    }

    public void onPayError(String message) {
        if (getView() != null) getView().showMessage(message);
    }

    public void onPayError(int messageResId) {
        // The resource id is resolved to text through the view's context.
        if (getView() != null) getView().showMessage(getView().getContext().getString(messageResId));
    }

    public void donateSwitched(boolean donate) {
        // Only stores the flag; the next pay() sends it.
        if (getInteractor() != null) getInteractor().donate = donate;
    }

    public void onPayClicked() {
        if (getInteractor() != null) getInteractor().pay();
    }

    public void onTransferCreditClicked() {
        if (getInteractor() != null) getInteractor().transferCredit();
    }

    public void onRegisterWalletClicked() {
        if (getInteractor() != null) getInteractor().registerApWallet();
    }

    public void onBackPressed() {
        if (getInteractor() != null) getInteractor().finish();
    }
}
