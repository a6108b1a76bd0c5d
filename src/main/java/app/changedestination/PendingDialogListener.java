/*
 * Handles the pending status dialog: submit only dismisses it, and any reported dismissal clears
 * priceConfirmed and closes the change-destination screen through the interactor.
 */
package app.changedestination;

import cab.tallano.passenger.units.change_destination.dialogs.ChangeDestinationStatusDialog;

public class PendingDialogListener implements ChangeDestinationStatusDialog.DialogListener {
    public final ChangeDestinationPresenter presenter;

    public PendingDialogListener(ChangeDestinationPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onDismiss() {
        // priceConfirmed is reset before closing, so later dialogs start unconfirmed.
        presenter.priceConfirmed = false;
        presenter.closeScreen();
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSubmitClick() {
        if (presenter.getView() != null) {
            // Just dismiss.
            presenter.getView()
                    .dismissPendingDialog();
        }
    }
}
