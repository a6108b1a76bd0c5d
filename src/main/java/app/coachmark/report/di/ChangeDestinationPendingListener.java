/*
 * Dialog listener for a pending destination change whose submit button only closes the pending
 * dialog; unlike the accepted and declined listeners, it does not notify the interactor.
 */
package app.coachmark.report.di;

import cab.tallano.passenger.units.change_destination.dialogs.ChangeDestinationStatusDialog.DialogListener;

public class ChangeDestinationPendingListener implements DialogListener {
    public final RidePresenter presenter;

    public void onDismiss() {
    }

    public void onShow() {
    }

    public ChangeDestinationPendingListener(RidePresenter ridePresenter) {
        this.presenter = ridePresenter;
    }

    public void onSubmitClick() {
        if (this.presenter.getView() != null) {
            this.presenter.getView().dismissChangeDestinationPendingDialog();
        }
    }
}
