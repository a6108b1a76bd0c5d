/*
 * Holds a DriverAssignedFooterView and, on each run, sets its rideTipView to VISIBLE; repeat runs
 * change nothing further.
 */
package app.coachmark.report.di;

import android.view.View;

import cab.tallano.passenger.units.footer.driver_assigned_footer.DriverAssignedFooterView;

/**
 * Posted runnable that reveals the ride tip view.
 */
public final class RideTipVisibilityRunnable implements Runnable {
    public final DriverAssignedFooterView footerView;

    public RideTipVisibilityRunnable(DriverAssignedFooterView driverAssignedFooterView) {
        this.footerView = driverAssignedFooterView;
    }

    public final void run() {
        // rideTipView must be non-null when this runs, as it is read without a check.
        this.footerView.rideTipView.setVisibility(View.VISIBLE);
    }
}
