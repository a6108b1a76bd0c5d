/*
 * Click handler on the ride request error dialog that makes the same presenter call as
 * RequestRideErrorCloseListener, so both routes close the dialog identically.
 */
package app.riderequest.ui;

import android.view.View;

import cab.snapp.passenger.units.request_ride_waiting.RequestRideWaitingView;

public final class RequestRideErrorDialogListener implements View.OnClickListener {

    public final RequestRideWaitingView view;

    public RequestRideErrorDialogListener(RequestRideWaitingView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.presenter.onCloseRequestRideErrorDialog();
    }
}
