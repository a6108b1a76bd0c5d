/*
 * Forwards a click on the credit screen's back control to the presenter that the view holds at
 * click time, and does nothing while no presenter is attached.
 */
package app.credit.support;

import android.view.View;

import cab.tallano.passenger.units.credit.CreditView;

public final class BackClickListener implements View.OnClickListener {
    public final CreditView view;

    public BackClickListener(CreditView creditView) {
        this.view = creditView;
    }

    @Override
    public final void onClick(View v) {
        CreditPresenter presenter = this.view.presenter;
        if (presenter != null) {
            presenter.onBackPressed();
        }
    }
}
