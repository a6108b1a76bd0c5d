/*
 * Dialog listener for an accepted destination change: the show and dismiss callbacks do nothing,
 * and the submit button closes the dialog and tells the interactor the user has seen the answer.
 */
package app.coachmark.report.di;

import cab.tallano.passenger.units.change_destination.dialogs.ChangeDestinationStatusDialog.DialogListener;

public class ChangeDestinationAcceptedListener implements DialogListener {
    public final RidePresenter presenter;

    public void onDismiss() {
    }

    public void onShow() {
    }

    public ChangeDestinationAcceptedListener(RidePresenter ridePresenter) {
        this.presenter = ridePresenter;
    }

    public void onSubmitClick() {
        if (this.presenter.getView() != null) {
            this.presenter.getView().dismissChangeDestinationAcceptedDialog();
            // The interactor is told only when a view exists, so with no view the user is not
            // marked as notified.
            if (this.presenter.getInteractor() != null) {
                this.presenter.getInteractor().onUserNotifiedByChangeDestinationAcceptOrReject();
            }
        }
    }
}
