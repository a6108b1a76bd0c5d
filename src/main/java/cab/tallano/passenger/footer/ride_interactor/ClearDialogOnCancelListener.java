/*
 * When a confirmation dialog is cancelled, clears the footer view's references to both the regular
 * and the rose confirmation dialogs, whichever one was cancelled.
 */
package cab.tallano.passenger.footer.ride_interactor;

import android.content.DialogInterface;

import cab.tallano.passenger.units.footer.ride_request_footer.RideRequestFooterView;

public final class ClearDialogOnCancelListener implements DialogInterface.OnCancelListener {

    public final RideRequestFooterView view;

    public ClearDialogOnCancelListener(RideRequestFooterView view) {
        this.view = view;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.view.tallanoConfirmationDialog = null;
        this.view.tallanoRoseConfirmationDialog = null;
    }


}
