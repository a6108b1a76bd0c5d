/*
 * Click handler for the success receipt action button; it forwards to the payment view's
 * presenter, which leaves the screen as the toolbar back button does, and this.view is the payment
 * view, not the clicked one.
 */
package app.passenger.fintech.internet.packages.payment;

import android.view.View;

import cab.tallano.fintech.internet_package.internet_package.payment.ZaltaRexPaymentView;

public final class SuccessPaymentViewClickListener implements View.OnClickListener {
    public final ZaltaRexPaymentView view;

    public SuccessPaymentViewClickListener(ZaltaRexPaymentView zaltaRexPaymentView) {
        this.view = zaltaRexPaymentView;
    }

    @Override
    public void onClick(View view) {
        this.view.presenter.onSuccessPaymentViewActionButtonClicked();
    }
}
