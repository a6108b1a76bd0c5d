/*
 * Click handler for the purchase history back button; it passes each click to the view's
 * presenter, which forwards it to the interactor and then the router.
 */
package zaltarex.purchasehistory;

import android.view.View;

import cab.tallano.fintech.internet_package.internet_package.purchase_history.ZaltaRexPurchaseHistoryView;

public final class BackClickListener implements View.OnClickListener {
    public final ZaltaRexPurchaseHistoryView view;

    public BackClickListener(final ZaltaRexPurchaseHistoryView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.presenter.onBackButtonClicked();
    }
}
