/*
 * Passes a click on the promo save control to the footer view's presenter as onPromoSaveClicked.
 * The view's presenter field must be set before the click.
 */
package cab.tallano.passenger.footer.ride_interactor;

import android.view.View;

import cab.tallano.passenger.units.footer.ride_request_footer.RideRequestFooterView;

public final class PromoSaveClickListener implements View.OnClickListener {

    public final RideRequestFooterView view;

    public PromoSaveClickListener(RideRequestFooterView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.presenter.onPromoSaveClicked();
    }


}
