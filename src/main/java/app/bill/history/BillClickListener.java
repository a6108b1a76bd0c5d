/*
 * Handles taps on bill rows in the history list. It passes each tap to the presenter's interactor,
 * when one is attached, as an analytics event, and does nothing with the tapped view itself.
 */
package app.bill.history;

import android.view.View;

public final class BillClickListener implements View.OnClickListener {
    public final BillPaymentHistoryPresenter presenter;

    public BillClickListener(BillPaymentHistoryPresenter billPaymentHistoryPresenter) {
        this.presenter = billPaymentHistoryPresenter;
    }

    @Override
    public final void onClick(View view) {
        if (presenter.getInteractor() != null) {
            presenter.getInteractor().reportTapOnBillToAppMetrica();
        }
    }
}
