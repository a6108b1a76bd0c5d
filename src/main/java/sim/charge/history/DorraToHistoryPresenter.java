/*
 * Presents charge history on the view's recycler. It keeps one ChargeHistoryAdapter for paged rows
 * and swaps in a no-history adapter when the boundary callback reports zero items. Loaded lists,
 * network states and retry taps pass between this presenter and the interactor. The view is
 * checked for null on each call because it may be detached.
 */
package sim.charge.history;

import app.galdeto.passenger.R;

import androidx.paging.PagedList;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.fintech.sim_charge.history.DorraToTransactionHistoryView;
import cab.tallano.passenger.data.models.charge.ChargeHistoryInfo;

import app.bill.history.BillPaymentHistoryAdapter2;
import app.bill.history.LoadingState;
import app.chargehistory.adapter.ChargeHistoryAdapter;

public class DorraToHistoryPresenter extends BasePresenter<DorraToTransactionHistoryView, DorraToHistoryInteractor> {

    public ChargeHistoryAdapter adapter;

    /**
     * Row clicks are ignored through the shared no-op listener, and only retry taps are wired
     * later in onInitialize.
     */
    public DorraToHistoryPresenter() {
        adapter = new ChargeHistoryAdapter(NoOpClickListener.INSTANCE);
    }

    public void onBackButtonClicked() {
        if (getInteractor() != null) {
            getInteractor().onBackButtonClicked();
        }
    }

    public void onInitialize() {
        adapter.setRetryClickListener(new RetryClickListener(this));
        if (getView() != null) {
            getView().setAdapter(adapter);
        }

    }

    /**
     * A null or empty list does not replace the no-history adapter, so the empty view stays on
     * screen. For example, after onZeroItemsLoaded an empty list returns early, while a list of 3
     * items swaps the paging adapter back in before submitting.
     */
    public void onDorraToHistoryDataReady(PagedList<ChargeHistoryInfo> list) {
        if (getView() == null) {
            return;
        }

        if ((getView().paymentHistoryRecyclerView.getAdapter() instanceof BillPaymentHistoryAdapter2)
                && (list == null || (list.size() == 0)))
            return;

        if (!(getView().paymentHistoryRecyclerView.getAdapter() instanceof ChargeHistoryAdapter)) {
            getView().setAdapter(adapter);
        }
        adapter.submitList(list);
    }

    /**
     * Installs a fresh empty-state adapter with the no-history item layout, which replaces the
     * paging adapter on the view.
     */
    public void onZeroItemsLoaded() {
        if (getView() != null) {
            getView().setAdapter(
                    new BillPaymentHistoryAdapter2(
                            R.layout.item_bill_payment_no_history,
                            1
                    ));
        }
    }

    /**
     * Always updates the paging adapter, even when the empty-state adapter is the one on screen.
     */
    public void setAdapterNetworkState(LoadingState loadingState) {
        adapter.setNetworkState(loadingState);
    }

}
