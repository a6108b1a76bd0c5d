/*
 * Dismisses the footer view's payment-disable dialog when the bound control is clicked. The
 * clicked view is ignored, and the dialog field must be set before any click.
 */
package cab.tallano.passenger.footer.ride_interactor;

import android.view.View;

import cab.tallano.passenger.units.footer.ride_request_footer.RideRequestFooterView;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final RideRequestFooterView view;

    public DismissDialogClickListener(RideRequestFooterView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.paymentDisableDialog.dismiss();
    }


}
