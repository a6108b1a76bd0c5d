package zaltarex.purchasehistory;

import androidx.paging.PagedList;

import cab.snapp.passenger.data.models.internet.PackagePayment;

/**
 * Boundary callback for Payment history paging.
 */
public class PaymentBoundaryCallback extends PagedList.BoundaryCallback<PackagePayment> {
    /**
     * The purchase history interactor.
     */
    public final PurchaseHistoryInteractor interactor;

    /**
     * Instantiates a new Payment Boundary callback.
     *
     * @param interactor interactor
     */
    public PaymentBoundaryCallback(final PurchaseHistoryInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onZeroItemsLoaded() {
        super.onZeroItemsLoaded();
        // The paging library calls this when the first load returns nothing, and the presenter
        // then swaps in the no-history layout. Nothing happens if no presenter is attached.
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().onZeroItemsLoaded();
        }
    }
}
