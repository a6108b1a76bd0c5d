/*
 * Forwards a click on the close control to the payment view, which handles the modal bottom sheet
 * being closed; the clicked view itself is ignored.
 */
package app.di.cabprofile;

import android.view.View;

import cab.snapp.passenger.units.top_up_payment.TopUpPaymentView;

public final class CloseModalClickListener implements View.OnClickListener {
    public final TopUpPaymentView paymentView;

    public CloseModalClickListener(TopUpPaymentView paymentView) {
        this.paymentView = paymentView;
    }

    @Override
    public final void onClick(View view) {
        paymentView.handleModalBottomSheetClosed();
    }
}
