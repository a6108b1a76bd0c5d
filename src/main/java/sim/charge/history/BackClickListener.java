/*
 * Routes a back-button tap on the transaction-history view to that view's presenter, which passes
 * it on to the interactor and router.
 */
package sim.charge.history;

import android.view.View;

import cab.snapp.fintech.sim_charge.history.DorraToTransactionHistoryView;

public final class BackClickListener implements View.OnClickListener {

    public final DorraToTransactionHistoryView view;

    public BackClickListener(DorraToTransactionHistoryView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.presenter.onBackButtonClicked();
    }
}
