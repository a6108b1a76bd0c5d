/*
 * Ties the bill payment history view to its adapter and handles the back action. The adapter's
 * click and retry listeners both hold this presenter. onInitialize attaches the adapter to the
 * view. onBackClicked hides the keyboard before the interactor goes back.
 */
package app.bill.history;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.fintech.bill_payment.bill_payment_history.BillPaymentHistoryView;

import app.ui.animation.KeyboardKt;

public class BillPaymentHistoryPresenter extends BasePresenter<BillPaymentHistoryView, BillPaymentHistoryInteractor> {

    public BillPaymentHistoryAdapter adapter = new BillPaymentHistoryAdapter(new BillClickListener(this));


    public void onInitialize() {
        adapter.retryListener = new PaginationRetryListener(this);
        // The view can be absent at this point; the adapter then stays unattached until something
        // else sets it.
        if (getView() != null)
            getView().setAdapter(adapter);
    }

    public void onBackClicked() {
        if (getView() != null && getView().getContext() != null) {
            KeyboardKt.hideSoftKeyboard(getView());
        }
        // Runs even when the view is gone, so back navigation still happens without a view.
        if (getInteractor() != null) {
            getInteractor().pressBack();
        }
    }
}
