/*
 * Presents the bill info entry screen. It forwards user actions to the interactor and pushes text,
 * loading and error updates to the view. Each view update checks that a view and its context
 * exist, so calls after detaching do nothing. A loading flag is set around requests, and
 * onNextClicked checks it to block a second request while one is pending.
 */
package app.bill.info;

import app.galdeto.passenger.R;

import app.ui.animation.KeyboardKt;
import app.ui.animation.ViewExtensions;
import app.ui.animation.ViewResourcesKt;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.fintech.bill_payment.bill_info.BillInfoView;

public class BillInfoPresenter extends BasePresenter<BillInfoView, BillInfoInteractor> {

    /**
     * Set true by onBeforeRequest and reset by the success or error callbacks. While true,
     * onNextClicked sends no request.
     */
    public boolean loading = false;

    /**
     * The keyboard is dismissed first in each click handler, before any interaction with the
     * interactor.
     */
    public final void dismissKeyboard() {
        if (getView() != null && getView().getContext() != null) {
            KeyboardKt.hideSoftKeyboard(getView());
        }
    }

    public void hideScanBarcodeLayout() {
        if (getView() != null) {
            ViewExtensions.gone(getView().scanBarcodeButtonLayout);
        }
    }

    public void onBackClicked() {
        dismissKeyboard();
        if(getInteractor() != null) {
            getInteractor().pressBack();
        }
    }

    public void onBeforeRequest() {
        setLoading(true);
    }

    public void onBillHistoryClicked() {
        dismissKeyboard();
        if (getInteractor() != null) {
            getInteractor().navigateToHistory();
            getInteractor().reportTapOnHistoryToAppMetrica();
        }
    }

    /**
     * Reads both text fields from the view at click time. The continue tap is reported only when a
     * request is actually sent.
     */
    public void onNextClicked() {
        dismissKeyboard();
        if (getInteractor() != null
                && getView() != null
                && getView().getContext() != null
                && !loading) {
            getInteractor().requestBillInfo(getView().getBillIdText(), getView().getPaymentIdText());
            getInteractor().reportTapOnContinueToAppMetrica();
        }
    }

    /**
     * Loading is cleared before the view check, so the flag resets even when no view is attached.
     * A null or blank message falls back to the service-unavailable string.
     */
    public void onRequestError(final Throwable t) {
        setLoading(false);
        if (getView() != null && getView().getContext() != null) {
            if (t.getMessage() != null && !t.getMessage().trim().isEmpty()) {
                showErrorMessage(t.getMessage());
            } else {
                showErrorMessage(ViewResourcesKt.getString(getView(), R.string.fintech_service_not_available, ""));
            }
        }
    }

    public void onRequestSuccess() {
        setLoading(false);
    }

    public void onScanClicked() {
        dismissKeyboard();
        if (getInteractor() != null) {
            getInteractor().requestCameraPermission();
            getInteractor().reportTapOnScanToAppMetrica();
        }
    }

    public void reportClearBillIdToAppMetrica() {
        if (getInteractor() != null) {
            getInteractor().reportClearBillIdToAppMetrica();
        }
    }

    public void reportClearPaymentIdToAppMetrica() {
        if (getInteractor() != null) {
            getInteractor().reportClearPaymentIdToAppMetrica();
        }
    }

    public void reportFocusBillIdToAppMetrica() {
        if (getInteractor() != null) {
            getInteractor().reportFocusBillIdToAppMetrica();
        }
    }

    public void reportFocusPaymentIdToAppMetrica() {
        if (getInteractor() != null) {
            getInteractor().reportFocusPaymentIdToAppMetrica();
        }
    }

    public void setBillIdText(String billIdText) {
        if (getView() != null && getView().getContext() != null) {
            getView().setBillIdText(billIdText);
        }
    }

    /**
     * The field is always updated. Only the view update is skipped when the view or its context is
     * gone.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (getView() != null && getView().getContext() != null) {
            getView().setLoading(loading);
        }
    }

    public void setPaymentIdText(String paymentIdText) {
        if (getView() != null && getView().getContext() != null) {
            getView().setPaymentIdText(paymentIdText);
        }
    }

    public void showErrorMessage(String message) {
        if (getView() != null && getView().getContext() != null) {
            getView().showErrorMessage(message);
        }
    }

    public void updateStatusBarColor() {
        if (getView() != null) {
            getView().updateStatusBarColor();
        }
    }
}
