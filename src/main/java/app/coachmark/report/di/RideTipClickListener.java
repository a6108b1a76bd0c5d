package app.coachmark.report.di;

import android.view.View;

public final class RideTipClickListener implements View.OnClickListener {
    public final RidePresenter presenter;

    public RideTipClickListener(RidePresenter ridePresenter) {
        this.presenter = ridePresenter;
    }

    @Override
    public final void onClick(View view) {
        RidePresenter ridePresenter = this.presenter;
        // The interactor is notified only if attached, but the tip view is hidden in either case.
        if (ridePresenter.getInteractor() != null) {
            ridePresenter.getInteractor().onRideTipCallToActionButtonClicked();
        }
        ridePresenter.getView().hideRideTipView();
    }
}
