/*
 * Passes a click on the phone-not-verified control to the footer view's presenter as
 * onPhoneNotVerifiedClicked. The clicked view argument is not used.
 */
package cab.tallano.passenger.footer.ride_interactor;

import android.view.View;

import cab.tallano.passenger.units.footer.ride_request_footer.RideRequestFooterView;

public final class PhoneVerifyClickListener implements View.OnClickListener {

    public final RideRequestFooterView view;

    public PhoneVerifyClickListener(RideRequestFooterView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.presenter.onPhoneNotVerifiedClicked();
    }


}
