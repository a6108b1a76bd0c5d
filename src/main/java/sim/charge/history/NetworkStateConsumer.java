/*
 * Passes each pagination loading state, delivered on the main thread, to the presenter, which puts
 * it on the paging adapter.
 */
package sim.charge.history;

import app.bill.history.LoadingState;

import io.reactivex.functions.Consumer;

public final class NetworkStateConsumer implements Consumer {

    public final DorraToHistoryInteractor interactor;

    public NetworkStateConsumer(DorraToHistoryInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object receiver) {
        if (interactor.getPresenter() != null)
            interactor.getPresenter().setAdapterNetworkState((LoadingState) receiver);
    }
}
