/*
 * Dialog listener for a declined destination change; only submit acts, closing the declined dialog
 * and then telling the interactor the user was notified, the same call the accepted listener
 * makes.
 */
package app.coachmark.report.di;

import cab.tallano.passenger.units.change_destination.dialogs.ChangeDestinationStatusDialog.DialogListener;

public class ChangeDestinationDeclinedListener implements DialogListener {
    public final RidePresenter presenter;

    public void onDismiss() {
    }

    public void onShow() {
    }

    public ChangeDestinationDeclinedListener(RidePresenter ridePresenter) {
        this.presenter = ridePresenter;
    }

    public void onSubmitClick() {
        if (this.presenter.getView() != null) {
            this.presenter.getView().dismissChangeDestinationDeclinedDialog();
            // Skipped when the view is gone, since the whole block sits under the view check.
            if (this.presenter.getInteractor() != null) {
                this.presenter.getInteractor().onUserNotifiedByChangeDestinationAcceptOrReject();
            }
        }
    }
}
