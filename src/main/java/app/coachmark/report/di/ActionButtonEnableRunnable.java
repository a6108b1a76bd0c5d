/*
 * Runnable that, when run, turns the action button of the driver-assigned footer back on through
 * the presenter's current view.
 */
package app.coachmark.report.di;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.passenger.units.footer.driver_assigned_footer.DriverAssignedFooterView;

public final class ActionButtonEnableRunnable implements Runnable {
    public final RidePresenter presenter;

    public ActionButtonEnableRunnable(RidePresenter ridePresenter) {
        this.presenter = ridePresenter;
    }

    public final void run() {
        BasePresenter basePresenter = this.presenter;
        // A presenter with no attached view returns null here, so the run does nothing; the cast
        // assumes the attached view is a DriverAssignedFooterView.
        if (basePresenter.getView() != null) {
            ((DriverAssignedFooterView) basePresenter.getView()).actionButton.setEnabled(true);
        }
    }
}
