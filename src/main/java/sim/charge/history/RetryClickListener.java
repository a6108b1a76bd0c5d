/*
 * Forwards a retry tap from the history adapter's state row to the interactor, which asks the data
 * source to retry pagination.
 */
package sim.charge.history;

import app.chargehistory.adapter.StateViewHolder;

public final class RetryClickListener implements StateViewHolder.OnRetryClickListener {

    public final DorraToHistoryPresenter presenter;

    public RetryClickListener(DorraToHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onRetryClicked() {
        // Does nothing if the interactor is already detached.
        if (presenter.getInteractor() != null)
            presenter.getInteractor().onPaginationRetryClicked();
    }
}
