/*
 * Success handler for the cancel-ride request: it reports the passenger cancel to WebEngage and
 * tells the interactor's presenter the ride was canceled, passing the ride_canceled string
 * resource.
 */
package app.coachmark.report.di;

import app.galdeto.passenger.R;

import app.deeplink.ReportManagerHelper.RideRatingEvent;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import io.reactivex.functions.Consumer;

public final class CancelRideConsumer implements Consumer {
    public final RideInteractor interactor;

    public CancelRideConsumer(RideInteractor rideInteractor) {
        this.interactor = rideInteractor;
    }

    public final void accept(Object response) {
        SnappNetworkResponseModel tallanoNetworkResponseModel = (SnappNetworkResponseModel) response;
        // The event is sent even when the presenter is already gone; only the UI call is guarded.
        interactor.reportManager.reportWebengageEvent(RideRatingEvent.PASSENGER_CANCELED);
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().onCancelRideSucceed(R.string.ride_canceled);
        }
    }
}
