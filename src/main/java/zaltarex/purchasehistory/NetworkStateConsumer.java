/*
 * RxJava consumer that forwards each pagination LoadingState to the presenter, which passes it to
 * the adapter's state rows. States that arrive while no presenter is attached are ignored.
 */
package zaltarex.purchasehistory;

import app.bill.history.LoadingState;

import io.reactivex.functions.Consumer;

public final class NetworkStateConsumer implements Consumer {
    public final PurchaseHistoryInteractor interactor;

    public NetworkStateConsumer(final PurchaseHistoryInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object state) {
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().setAdapterNetworkState((LoadingState) state);
        }
    }
}
