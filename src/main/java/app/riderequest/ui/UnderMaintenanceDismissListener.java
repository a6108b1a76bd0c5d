/*
 * Click handler for the under-maintenance dialog that forwards the dismissal to the waiting view's
 * presenter, which must already be set when the click arrives.
 */
package app.riderequest.ui;

import android.view.View;

import cab.snapp.passenger.units.request_ride_waiting.RequestRideWaitingView;

public final class UnderMaintenanceDismissListener implements View.OnClickListener {

    public final RequestRideWaitingView view;

    public UnderMaintenanceDismissListener(RequestRideWaitingView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.presenter.onCloseUnderMaintenanceDialog();
    }
}
