/*
 * Paging boundary callback that tells the presenter when the first load returned no charge
 * history, so the empty-state adapter can be shown.
 */
package sim.charge.history;

import androidx.paging.PagedList;

import cab.tallano.passenger.data.models.charge.ChargeHistoryInfo;

public class HistoryBoundaryCallback extends PagedList.BoundaryCallback<ChargeHistoryInfo> {

    public final DorraToHistoryInteractor interactor;

    public HistoryBoundaryCallback(DorraToHistoryInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onZeroItemsLoaded() {
        super.onZeroItemsLoaded();
        // The presenter is looked up at callback time and skipped if it is null.
        if (interactor.getPresenter() != null)
            interactor.getPresenter().onZeroItemsLoaded();
    }
}
