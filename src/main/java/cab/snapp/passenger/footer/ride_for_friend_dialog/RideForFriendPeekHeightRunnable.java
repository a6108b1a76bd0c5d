/*
 * Sets the ride-for-friend bottom sheet's peek height to the root layout's measured height, so the
 * collapsed sheet shows the whole layout.
 */
package cab.snapp.passenger.footer.ride_for_friend_dialog;

import cab.snapp.passenger.units.footer.ride_for_friend_dialog.RideForFriendBottomSheetDialog;

public final class RideForFriendPeekHeightRunnable implements Runnable {
    public final RideForFriendBottomSheetDialog rideForFriendBottomSheetDialog;

    public RideForFriendPeekHeightRunnable(RideForFriendBottomSheetDialog rideForFriendBottomSheetDialog) {
        this.rideForFriendBottomSheetDialog = rideForFriendBottomSheetDialog;
    }

    @Override
    public final void run() {
        // getMeasuredHeight is 0 until the view has been measured, so this must run after a layout
        // pass; a null root skips the update.
        if (rideForFriendBottomSheetDialog.rootLayout != null) {
            rideForFriendBottomSheetDialog.getBehavior().setPeekHeight(rideForFriendBottomSheetDialog.rootLayout.getMeasuredHeight());
        }
    }
}
