package app.coachmark.report.di;

import androidx.lifecycle.Observer;

public final class UnseenNotificationObserver implements Observer {
    public final RideInteractor interactor;

    public UnseenNotificationObserver(RideInteractor rideInteractor) {
        this.interactor = rideInteractor;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        Boolean hasUnseen = (Boolean) value;
        // Only TRUE triggers the presenter. FALSE has no matching callback and is ignored, as is
        // any value when no presenter is attached.
        if (interactor.getPresenter() != null && hasUnseen) {
            interactor.getPresenter().onNewUnseenInAppNotification();
        }
    }
}
