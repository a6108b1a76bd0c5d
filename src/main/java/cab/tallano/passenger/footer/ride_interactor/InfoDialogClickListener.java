/*
 * Forwards a click to the footer view's dismissInfoDialogIfAble, which decides whether the info
 * dialog can be dismissed.
 */
package cab.tallano.passenger.footer.ride_interactor;

import android.view.View;

import cab.tallano.passenger.units.footer.ride_request_footer.RideRequestFooterView;

public final class InfoDialogClickListener implements View.OnClickListener {

    public final RideRequestFooterView view;

    public InfoDialogClickListener(RideRequestFooterView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.dismissInfoDialogIfAble();
    }


}
