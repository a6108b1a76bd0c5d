/*
 * Forwards each pagination state from the latest data source to the presenter's adapter. There the
 * state sets the footer rows. States arriving while no presenter is attached are dropped.
 */
package app.bill.history;

import io.reactivex.functions.Consumer;

public final class NetworkStateConsumer implements Consumer {
    public final BillPaymentHistoryInteractor interactor;

    public NetworkStateConsumer(BillPaymentHistoryInteractor billPaymentHistoryInteractor) {
        this.interactor = billPaymentHistoryInteractor;
    }

    @Override
    public final void accept(Object state) {
        LoadingState loadingState = (LoadingState) state;
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().adapter.setNetworkState(loadingState);
        }
    }
}
