package app.coachmark.report.di;

import cab.tallano.passenger.units.footer.driver_assigned_footer.DriverAssignedFooterView;

/**
 * Posted runnable that reveals the ride tip view. 0 is View.VISIBLE.
 */
public final class RideTipVisibilityRunnable implements Runnable {
    public final DriverAssignedFooterView footerView;

    public RideTipVisibilityRunnable(DriverAssignedFooterView driverAssignedFooterView) {
        this.footerView = driverAssignedFooterView;
    }

    public final void run() {
        this.footerView.rideTipView.setVisibility(0);
    }
}
