package app.coachmark.report.di;

import cab.tallano.passenger.units.footer.driver_assigned_footer.DriverAssignedFooterView;

public final class TransitionLayoutsRunnable implements Runnable {
    public final DriverAssignedFooterView view;

    public TransitionLayoutsRunnable(DriverAssignedFooterView driverAssignedFooterView) {
        this.view = driverAssignedFooterView;
    }

    @Override
    public final void run() {
        // Same as ResetLayoutsRunnable but passes a LayoutTransitionListener. Layouts refresh
        // after the transition call.
        view.transitionLayouts(new LayoutTransitionListener(view));
        view.refreshLayouts();
    }
}
