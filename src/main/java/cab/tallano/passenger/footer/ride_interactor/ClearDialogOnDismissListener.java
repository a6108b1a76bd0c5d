/*
 * When a confirmation dialog is dismissed, nulls the footer view's references to both the regular
 * and the rose confirmation dialogs, so neither is still held after the dialog closes.
 */
package cab.tallano.passenger.footer.ride_interactor;

import android.content.DialogInterface;

import cab.tallano.passenger.units.footer.ride_request_footer.RideRequestFooterView;

public final class ClearDialogOnDismissListener implements DialogInterface.OnDismissListener {

    public final RideRequestFooterView view;

    public ClearDialogOnDismissListener(RideRequestFooterView view) {
        this.view = view;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.view.tallanoConfirmationDialog = null;
        this.view.tallanoRoseConfirmationDialog = null;
    }


}
