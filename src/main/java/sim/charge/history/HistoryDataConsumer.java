/*
 * Receives each PagedList emitted by the interactor's raw paging observable, casts it to
 * charge-history items and passes it to the presenter.
 */
package sim.charge.history;

import androidx.paging.PagedList;

import cab.tallano.passenger.data.models.charge.ChargeHistoryInfo;

import io.reactivex.functions.Consumer;

public final class HistoryDataConsumer implements Consumer {

    public final DorraToHistoryInteractor interactor;

    public HistoryDataConsumer(DorraToHistoryInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object receiver) {
        if (interactor.getPresenter() != null)
            interactor.getPresenter().onDorraToHistoryDataReady((PagedList<ChargeHistoryInfo>) receiver);
    }
}
