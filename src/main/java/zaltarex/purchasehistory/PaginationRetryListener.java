/*
 * Retry callback for the adapter's state row: a tap on its error button reaches here and asks the
 * interactor, if one is attached, to retry pagination.
 */
package zaltarex.purchasehistory;

import zaltarex.purchasehistory.adapter.PaymentStateViewHolder;

public final class PaginationRetryListener implements PaymentStateViewHolder.RetryListener {
    public final PurchaseHistoryPresenter presenter;

    public PaginationRetryListener(final PurchaseHistoryPresenter presenter) {
       this.presenter = presenter;
    }

    @Override
    public final void onRetryClicked() {
        if (presenter.getInteractor() != null) {
            presenter.getInteractor().onPaginationRetryClicked();
        }
    }

}
