/*
 * Hides the ride message layout on the presenter's view. The view is read without a null check, so
 * the presenter must have a view when this runs.
 */
package cab.tallano.passenger.footer.ride_interactor;

import android.view.View;

public final class HideRideMessageRunnable implements Runnable {

    public final RideRequestFooterPresenter presenter;

    public HideRideMessageRunnable(RideRequestFooterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.getView().rideMessageLayout.setVisibility(View.GONE);
    }


}
