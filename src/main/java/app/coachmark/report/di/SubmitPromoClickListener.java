package app.coachmark.report.di;

import android.view.View;

import cab.tallano.passenger.units.footer.driver_assigned_footer.DriverAssignedFooterView;

public final class SubmitPromoClickListener implements View.OnClickListener {
    public final DriverAssignedFooterView view;

    public SubmitPromoClickListener(DriverAssignedFooterView driverAssignedFooterView) {
        this.view = driverAssignedFooterView;
    }

    @Override
    public final void onClick(View view) {
        // Reads the footer's presenter at click time, so later changes apply. A null presenter
        // makes the click do nothing.
        RidePresenter ridePresenter = this.view.presenter;
        if (ridePresenter != null) {
            ridePresenter.onSubmitPromoClicked();
        }
    }
}
