/*
 * Receives each PagedList built by the paging pipeline and hands it to the presenter's paging
 * adapter. It attaches that adapter to the recycler view when needed. If an empty list arrives
 * while the empty-history adapter is shown, the list is ignored, so the no-history screen stays.
 */
package app.bill.history;

import androidx.paging.PagedList;

import cab.tallano.passenger.data.models.bill_payment.BillPaymentHistory;

import io.reactivex.functions.Consumer;

public final class HistoryListConsumer implements Consumer {
    public final BillPaymentHistoryInteractor interactor;

    public HistoryListConsumer(BillPaymentHistoryInteractor billPaymentHistoryInteractor) {
        this.interactor = billPaymentHistoryInteractor;
    }

    @Override
    public final void accept(Object pagedList) {
        PagedList<BillPaymentHistory> historyList = (PagedList<BillPaymentHistory>) pagedList;
        if (interactor.getPresenter() != null) {
            BillPaymentHistoryPresenter presenter = interactor.getPresenter();
            // The list is skipped only when the empty-state adapter is attached and the new list
            // is null or empty. Any non-empty list replaces the empty state.
            if (presenter.getView() != null && (!(presenter.getView().billPaymentRecyclerView.getAdapter() instanceof BillPaymentHistoryAdapter2) || (historyList != null && historyList.size() != 0))) {
                // The paging adapter is attached only if it is not already the recycler's adapter,
                // so normal updates just submit the list.
                if (!(presenter.getView().billPaymentRecyclerView.getAdapter() instanceof BillPaymentHistoryAdapter)) {
                    presenter.getView().setAdapter(presenter.adapter);
                }
                // submitList diffs against the current list using DIFF_CALLBACK and updates only
                // the rows that changed.
                presenter.adapter.submitList(historyList);
            }
        }
    }
}
