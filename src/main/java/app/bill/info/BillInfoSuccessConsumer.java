/*
 * Success callback for the bill info request: it ends the presenter's loading state and opens the
 * confirm payment screen with the response in a bundle.
 */
package app.bill.info;

import android.os.Bundle;

import cab.snapp.fintech.bill_payment.data.responses.BillInfoResponse;

import io.reactivex.functions.Consumer;

public final class BillInfoSuccessConsumer implements Consumer {
    public final BillInfoInteractor interactor;

    public BillInfoSuccessConsumer(BillInfoInteractor billInfoInteractor) {
        this.interactor = billInfoInteractor;
    }

    @Override
    public final void accept(Object value) throws Exception {
        BillInfoResponse response = (BillInfoResponse) value;
        // A null response becomes an exception, so neither the presenter nor navigation runs.
        if (response == null) {
            throw new Exception();
        }
        if (this.interactor.getPresenter() != null) {
            this.interactor.getPresenter().onRequestSuccess();
        }
        Bundle bundle = new Bundle();
        // The key must match what BillConfirmPaymentInteractor reads in onUnitCreated.
        bundle.putParcelable("EXTRA_BILL_INFO_RESPONSE", response);
        this.interactor.navigateToBillConfirmPayment(bundle);
    }
}
