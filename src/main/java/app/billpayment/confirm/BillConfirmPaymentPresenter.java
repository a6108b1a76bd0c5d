/*
 * Presents the invoice screen: it fills the view from the bill info response, relays back and tap
 * events to the interactor, and keeps a loading flag in step with the view's loading indicator
 * around the submit request.
 */
package app.billpayment.confirm;

import app.galdeto.passenger.R;
import app.ui.animation.ViewResourcesKt;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.fintech.bill_payment.bill_confirm_payment.BillConfirmPaymentView;
import cab.snapp.fintech.bill_payment.data.responses.BillInfoResponse;

public class BillConfirmPaymentPresenter extends BasePresenter<BillConfirmPaymentView, BillConfirmPaymentInteractor> {
    /**
     * Mirrors the last setLoading value, even when no view was attached to show it.
     */
    public boolean loading = false;

    public void init(BillInfoResponse billInfoResponse) {
        if (getView() != null) {
            getView().fillBillInfo(billInfoResponse);
        }
    }

    public void onBackClicked() {
        if (getInteractor() != null) {
            getInteractor().pressBack();
        }
    }

    public void reportTapOnBillToAppMetrica() {
        if (getInteractor() != null) {
            getInteractor().reportTapOnBillToAppMetrica();
        }
    }

    public void onBeforeRequest() {
        setLoading(true);
    }

    public void onRequestSuccess() {
        setLoading(false);
    }

    public void onRequestError(Throwable error) {
        setLoading(false);
        // Loading is reset before this check, so the flag clears even when the view is gone.
        if (getView() == null || getView().getContext() == null) {
            return;
        }
        // Null or blank messages fall back to the service unavailable string with an empty format
        // argument; a message of two spaces trims to empty and takes the fallback.
        if (error.getMessage() == null || error.getMessage().trim().isEmpty()) {
            showErrorMessage(ViewResourcesKt.getString(getView(), R.string.fintech_service_not_available, ""));
        } else {
            showErrorMessage(error.getMessage());
        }
    }

    public void setLoading(boolean isShow) {
        this.loading = isShow;
        if (getView() != null && getView().getContext() != null) {
            getView().setLoading(isShow);
        }
    }

    public void showErrorMessage(String message) {
        if (getView() != null && getView().getContext() != null) {
            getView().showErrorMessage(message);
        }
    }
}
