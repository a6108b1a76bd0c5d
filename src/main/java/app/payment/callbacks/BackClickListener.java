/*
 * Forwards a click on its view to the payment presenter's back handling, reaching the presenter
 * through the PaymentView it holds.
 */
package app.payment.callbacks;

import android.view.View;

import cab.snapp.passenger.units.payment.PaymentView;

public final class BackClickListener implements View.OnClickListener {
    public final PaymentView view;

    @Override
    public final void onClick(View view) {
        this.view.presenter.onBackPressed();
    }

    public BackClickListener(PaymentView view) {
        this.view = view;
    }
}
