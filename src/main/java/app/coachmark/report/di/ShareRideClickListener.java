package app.coachmark.report.di;

import android.view.View;

public final class ShareRideClickListener implements View.OnClickListener {
    public final RidePresenter presenter;

    public ShareRideClickListener(RidePresenter ridePresenter) {
        this.presenter = ridePresenter;
    }

    @Override
    public final void onClick(View view) {
        // The interactor and view are checked separately, so the share dialog still closes when no
        // interactor is attached.
        if (presenter.getInteractor() != null) {
            presenter.getInteractor().shareRide();
        }
        if (presenter.getView() != null) {
            presenter.getView().hideShareRideDialog();
        }
    }
}
