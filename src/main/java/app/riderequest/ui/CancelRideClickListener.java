/*
 * Handles the cancel-ride tap in the cancellation bottom sheet: it swaps the cancel label for a
 * loading indicator, then notifies the sheet's dialog listener if one is set.
 */
package app.riderequest.ui;

import android.view.View;

import cab.tallano.passenger.units.request_ride_waiting.RideRequestCancellationBottomSheet;

public final class CancelRideClickListener implements View.OnClickListener {
    public final RideRequestCancellationBottomSheet bottomSheet;

    public CancelRideClickListener(RideRequestCancellationBottomSheet bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View v) {
        // The views switch before the listener check, so the loading indicator appears even when
        // no listener is set.
        bottomSheet.getLoading().setVisibility(View.VISIBLE);
        bottomSheet.getCancelTv().setVisibility(View.GONE);
        RideRequestCancellationBottomSheet.DialogListener dialogListener = bottomSheet.mDialogListener;
        if (dialogListener != null) {
            dialogListener.onCancelRideClick();
        }
    }
}
