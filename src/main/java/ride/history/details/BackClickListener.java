/*
 * Turns a click on the attached view into a back request on the presenter of the given details
 * view.
 */
package ride.history.details;

import android.view.View;

import cab.snapp.passenger.units.ride_history_details.RideHistoryDetailsView;

public final class BackClickListener implements View.OnClickListener {
    public final RideHistoryDetailsView detailsView;

    public BackClickListener(RideHistoryDetailsView detailsView) {
        this.detailsView = detailsView;
    }

    @Override public final void onClick(View view) {
        // The presenter is read when each click happens, so it must be set by then.
        detailsView.presenter.onBackClicked();
    }
}
