package app.coachmark.report.di;

import cab.tallano.passenger.units.footer.driver_assigned_footer.DriverAssignedFooterView;

public final class ResetLayoutsRunnable implements Runnable {
    public final DriverAssignedFooterView view;

    public ResetLayoutsRunnable(DriverAssignedFooterView driverAssignedFooterView) {
        this.view = driverAssignedFooterView;
    }

    @Override
    public final void run() {
        // Transitions with a null listener, unlike TransitionLayoutsRunnable. Layouts are
        // refreshed afterwards.
        view.transitionLayouts(null);
        view.refreshLayouts();
    }
}
