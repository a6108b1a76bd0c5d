package app.coachmark.report.di;

import android.view.View;

import cab.tallano.passenger.units.footer.driver_assigned_footer.DriverAssignedFooterView;

public final class HideRideTipRunnable implements Runnable {
    public final DriverAssignedFooterView view;

    public HideRideTipRunnable(DriverAssignedFooterView driverAssignedFooterView) {
        this.view = driverAssignedFooterView;
    }

    @Override
    public final void run() {
        // GONE removes the tip view from layout, rather than only hiding it.
        this.view.rideTipView.setVisibility(View.GONE);
    }
}
