/*
 * Success handler for the ride receipt. When the interactor still has a presenter, router, view
 * and controller, it clears the pending-receipt flag and merges the receipt's balances into the
 * stored credit. It then either reports a free ride or routes to payment with the receipt in a
 * bundle.
 */
package app.coachmark.report.di;

import android.os.Bundle;

import cab.snapp.passenger.data_access_layer.network.responses.CreditResponse;
import cab.snapp.passenger.data_access_layer.network.responses.RideReceiptResponse;

import io.reactivex.functions.Consumer;

public final class RideReceiptConsumer implements Consumer {
    public final RideInteractor interactor;

    public RideReceiptConsumer(RideInteractor rideInteractor) {
        this.interactor = rideInteractor;
    }

    public final void accept(Object receipt) {
        RideReceiptResponse rideReceiptResponse = (RideReceiptResponse) receipt;
        String unused = RideInteractor.TAG;
        // If any of the four is missing nothing happens, so receiptPending keeps its old value and
        // the credit is not updated.
        if (interactor.getPresenter() != null && interactor.getRouter() != null && interactor.getRideView() != null && interactor.getController() != null) {
            interactor.receiptPending = false;
            // With no stored credit, a new one is built with default wallet 1. The tallano credit is
            // always overwritten, and the ap credit only when the receipt has an ap part.
            CreditResponse credit = interactor.creditManager.getCredit();
            if (credit == null) {
                credit = new CreditResponse();
                credit.setDefaultWallet(1);
            }
            credit.setTallanoCredit((long) rideReceiptResponse.getCurrentCredit());
            if (rideReceiptResponse.getApReceipt() != null) {
                credit.setApCredit((long) rideReceiptResponse.getApReceipt().getCredit());
            }
            interactor.creditManager.updateCredit(credit);
            // A ride price of 0.0 calls onRideIsFree and returns, so no payment screen opens and
            // onGetReceiptSuccess is not called; any other price, such as 12000.0, routes to
            // payment.
            if (rideReceiptResponse.getRidePrice() == 0.0d) {
                interactor.getPresenter().onRideIsFree();
                return;
            }
            Bundle bundle = new Bundle();
            // putParcelable takes the receipt itself under RIDE_RECEIPT_ARGUMENT_KEY, which
            // requires RideReceiptResponse to be Parcelable.
            bundle.putParcelable("RIDE_RECEIPT_ARGUMENT_KEY", rideReceiptResponse);
            interactor.getRouter().routeToPayment(interactor.getController().getOvertheMapNavigationController(), bundle);
            interactor.getPresenter().onGetReceiptSuccess();
        }
    }
}
