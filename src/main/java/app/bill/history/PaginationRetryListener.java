/*
 * Bridges the adapter's retry button to the interactor. Each retry tap asks the presenter for its
 * interactor and, if one is attached, starts a pagination retry.
 */
package app.bill.history;

public final class PaginationRetryListener implements BillPaymentHistoryAdapter.RetryListener {
    public final BillPaymentHistoryPresenter presenter;

    public PaginationRetryListener(BillPaymentHistoryPresenter billPaymentHistoryPresenter) {
        this.presenter = billPaymentHistoryPresenter;
    }

    @Override
    public final void onRetryClicked() {
        if (presenter.getInteractor() != null) {
            presenter.getInteractor().onPaginationRetryClicked();
        }
    }
}
