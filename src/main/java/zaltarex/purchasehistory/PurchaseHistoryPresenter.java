/*
 * Connects the view's list to one paging adapter. onInitialize installs the retry listener and the
 * adapter, and each delivered PagedList is submitted to that adapter. An empty history swaps in a
 * no-history adapter until items arrive again, and back clicks go to the interactor.
 */
package zaltarex.purchasehistory;

import androidx.paging.PagedList;

import app.galdeto.passenger.R;

import app.bill.history.BillPaymentHistoryAdapter2;
import app.bill.history.LoadingState;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.fintech.internet_package.internet_package.purchase_history.ZaltaRexPurchaseHistoryView;
import cab.snapp.passenger.data.models.internet.PackagePayment;

import zaltarex.purchasehistory.adapter.PaymentHistoryAdapter;

public class PurchaseHistoryPresenter extends BasePresenter<ZaltaRexPurchaseHistoryView, PurchaseHistoryInteractor> {

    public PaymentHistoryAdapter adapter;

    public PurchaseHistoryPresenter() {
        adapter = new PaymentHistoryAdapter(EmptyClickListener.instance);
    }

    public void onBackButtonClicked() {
        if (getInteractor() != null) {
            getInteractor().onBackButtonClicked();
        }
    }

    public void onInitialize() {
        adapter.setRetryClickListener(new PaginationRetryListener(this));

        if (getView() != null) {
            getView().setAdapter(adapter);
        }
    }

    public void onZaltaRexPurchaseHistoryDataReady(PagedList<PackagePayment> pagedList) {
        if (getView() == null) {
            return;
        }

        // While the no-history adapter is shown, a null or empty list leaves it in place instead
        // of restoring an empty paging list.
        if (getView().paymentHistoryRecyclerView.getAdapter() instanceof BillPaymentHistoryAdapter2) {
            if (pagedList == null || pagedList.size() == 0) {
                return;
            }
        }

        // Any other adapter, including the no-history one once items exist, is replaced by the
        // paging adapter before the list is submitted.
        if (!(getView().paymentHistoryRecyclerView.getAdapter() instanceof PaymentHistoryAdapter)) {
            getView().setAdapter(adapter);
        }

        adapter.submitList(pagedList);
    }

    /**
     * Shows the no history view when zero items are loaded.
     */
    public void onZeroItemsLoaded() {
        if (getView() != null) {
            getView().setAdapter(
                    new BillPaymentHistoryAdapter2(R.layout.item_bill_payment_no_history, 1));
        }
    }

    public void setAdapterNetworkState(LoadingState loadingState) {
        // May be called before or after a list arrives; the adapter stores the state itself and
        // updates its state rows.
        adapter.setNetworkState(loadingState);
    }
}
