/*
 * Handles the return tap in the cancellation bottom sheet by calling the sheet's dialog listener;
 * unlike the cancel tap it leaves the sheet's views unchanged, and it does nothing when no
 * listener is set.
 */
package app.riderequest.ui;

import android.view.View;

import cab.tallano.passenger.units.request_ride_waiting.RideRequestCancellationBottomSheet;

public final class ReturnClickListener implements View.OnClickListener {
    public final RideRequestCancellationBottomSheet bottomSheet;

    public ReturnClickListener(RideRequestCancellationBottomSheet bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View v) {
        RideRequestCancellationBottomSheet.DialogListener dialogListener = bottomSheet.mDialogListener;
        if (dialogListener != null) {
            dialogListener.onReturnClick();
        }
    }
}
