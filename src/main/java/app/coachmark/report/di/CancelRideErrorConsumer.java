package app.coachmark.report.di;

import app.galdeto.passenger.R;

import io.reactivex.functions.Consumer;

public final class CancelRideErrorConsumer implements Consumer {
    public final RideInteractor interactor;

    public CancelRideErrorConsumer(RideInteractor rideInteractor) {
        this.interactor = rideInteractor;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object error) {
        // The error value is ignored. Every failure shows the same ride-cancel-failed message,
        // only while a presenter is attached.
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().onCancelRideFailed(R.string.ride_cancel_failed);
        }
    }
}
