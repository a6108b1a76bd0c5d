/*
 * Sends a click on the transactions control to the payment view's presenter. The presenter is read
 * at click time, so one attached after construction is used; nothing happens while it is null.
 */
package app.di.cabprofile;

import android.view.View;

import cab.snapp.passenger.units.top_up_payment.TopUpPaymentView;

public final class TransactionsClickListener implements View.OnClickListener {
    public final TopUpPaymentView paymentView;

    public TransactionsClickListener(TopUpPaymentView paymentView) {
        this.paymentView = paymentView;
    }

    @Override
    public final void onClick(View view) {
        TopUpPaymentPresenter presenter = this.paymentView.presenter;
        if (presenter != null) {
            presenter.onTransactionsButtonClicked();
        }
    }
}
