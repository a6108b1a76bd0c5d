/*
 * Shows the ride message layout on the presenter's view. When the stored message is non-null and
 * non-empty, it is set as the ride text; otherwise the layout keeps the text it already had.
 */
package cab.tallano.passenger.footer.ride_interactor;

import android.view.View;

public final class ShowRideMessageRunnable implements Runnable {

    public final RideRequestFooterPresenter presenter;
    public final String message;

    public ShowRideMessageRunnable(RideRequestFooterPresenter presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public final void run() {
        this.presenter.getView().rideMessageLayout.setVisibility(View.VISIBLE);
        if (this.message != null && !this.message.isEmpty()) {
            this.presenter.getView().rideMessageLayout.setRideMsg(this.message);
        }
    }


}
