package app.coachmark.report.di;

import io.reactivex.functions.Consumer;

public final class RideRatingForegroundConsumer implements Consumer {
    public final RideInteractor interactor;

    public RideRatingForegroundConsumer(RideInteractor rideInteractor) {
        this.interactor = rideInteractor;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        // The emitted value is ignored. Each emission tells an attached presenter that the rating
        // unit is in the foreground.
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().OnRideRatingUnitIsOnForeground();
        }
    }
}
