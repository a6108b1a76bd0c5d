/*
 * RxJava consumer that hands each emitted PagedList to the interactor's presenter. Lists that
 * arrive while no presenter is attached are dropped, and the cast expects PagedList values.
 */
package zaltarex.purchasehistory;

import androidx.paging.PagedList;

import io.reactivex.functions.Consumer;

public final class DataReadyConsumer implements Consumer {
    public final PurchaseHistoryInteractor interactor;

    public DataReadyConsumer(final PurchaseHistoryInteractor interactor) {
       this.interactor = interactor;
    }

    @Override
    public final void accept(Object pagedList) {
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().onZaltaRexPurchaseHistoryDataReady((PagedList) pagedList);
        }
    }
}
