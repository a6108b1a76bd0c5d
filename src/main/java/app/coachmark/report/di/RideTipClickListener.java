package app.coachmark.report.di;

import android.view.View;

public final class RideTipClickListener implements View.OnClickListener {
    public final RidePresenter presenter;

    public RideTipClickListener(RidePresenter ridePresenter) {
        this.presenter = ridePresenter;
    }

    @Override
    public final void onClick(View view) {
        // The interactor is notified only if attached, but the tip view is hidden in either case.
        if (presenter.getInteractor() != null) {
            presenter.getInteractor().onRideTipCallToActionButtonClicked();
        }
        presenter.getView().hideRideTipView();
    }
}
