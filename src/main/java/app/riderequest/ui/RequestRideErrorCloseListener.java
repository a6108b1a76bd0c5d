/*
 * Click handler that reports the closing of the ride request error dialog to the waiting view's
 * presenter, which must already be set.
 */
package app.riderequest.ui;

import android.view.View;

import cab.snapp.passenger.units.request_ride_waiting.RequestRideWaitingView;

public final class RequestRideErrorCloseListener implements View.OnClickListener {

    public final RequestRideWaitingView view;

    public RequestRideErrorCloseListener(RequestRideWaitingView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.presenter.onCloseRequestRideErrorDialog();
    }
}
