/*
 * Click handler for a message sheet shown over the confirm-payment view: it closes the sheet and
 * then runs the view's back action.
 */
package app.shared.fintech.zaltarex.old.confirmpayment;

import android.view.View;

import app.deeplink.GeneralMessageBottomSheet;

import cab.tallano.fintech.internet_package.old_internet_package.internet_package_confirm_payment.ZaltaRexConfirmPaymentView;

public final class ConfirmPaymentBackClickListener implements View.OnClickListener {
    public final ZaltaRexConfirmPaymentView confirmPaymentView;
    public final GeneralMessageBottomSheet dialog;

    public ConfirmPaymentBackClickListener(ZaltaRexConfirmPaymentView zaltaRexConfirmPaymentView, GeneralMessageBottomSheet generalMessageBottomSheet) {
        this.confirmPaymentView = zaltaRexConfirmPaymentView;
        this.dialog = generalMessageBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing first closes the sheet before the view's back handling runs, whatever that
        // handling then does.
        this.dialog.dismiss();
        this.confirmPaymentView.onBackClick();
    }
}
