/*
 * Coach-mark listener that, when the change-destination coach mark is dismissed, sets the
 * presenter's shown flag to false, but only while the interactor still says the showcase should
 * appear.
 */
package app.coachmark.report.di;

import app.coachmark.CoachMark.CoachMarkListenerAdapter;

public class ChangeDestinationCoachMarkListener extends CoachMarkListenerAdapter {
    public final RidePresenter presenter;

    public ChangeDestinationCoachMarkListener(RidePresenter ridePresenter) {
        this.presenter = ridePresenter;
    }

    public void onCoachMarkDismissed() {
        if (this.presenter.getInteractor() != null && this.presenter.getInteractor().shouldShowChangeDestinationShowCase()) {
            this.presenter.setChangeDestinationShowCaseShown(false);
        }
    }
}
