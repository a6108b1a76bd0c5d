package app.coachmark.report.di;

import android.view.View;

import cab.tallano.passenger.units.footer.driver_assigned_footer.DriverAssignedFooterView;

public final class HideRideTipViewRunnable implements Runnable {
    public final DriverAssignedFooterView view;

    public HideRideTipViewRunnable(DriverAssignedFooterView driverAssignedFooterView) {
        this.view = driverAssignedFooterView;
    }

    @Override
    public final void run() {
        // Same effect as HideRideTipRunnable. GONE also removes the view from layout.
        this.view.rideTipView.setVisibility(View.GONE);
    }
}
