/*
 * Handles the paging boundary case where the initial load produced no items. It replaces the
 * history list's adapter with a separate adapter built for the no-history layout.
 * HistoryListConsumer later keeps that empty-state adapter unless a non-empty list arrives.
 */
package app.bill.history;

import androidx.paging.PagedList;

import app.galdeto.passenger.R;

import cab.tallano.passenger.data.models.bill_payment.BillPaymentHistory;

public class HistoryBoundaryCallback extends PagedList.BoundaryCallback<BillPaymentHistory> {

    public final BillPaymentHistoryInteractor interactor;

    public HistoryBoundaryCallback(BillPaymentHistoryInteractor interactor) {
        super();
        this.interactor = interactor;
    }

    @Override
    public void onZeroItemsLoaded() {
        super.onZeroItemsLoaded();
        if (interactor.getPresenter() != null) {
            BillPaymentHistoryPresenter presenter = interactor.getPresenter();
            if (presenter.getView() != null) {
                presenter.getView().setAdapter(new BillPaymentHistoryAdapter2(R.layout.item_bill_payment_no_history, 1));
            }
        }
    }
}
