/*
 * When the ride-for-friend info dialog is shown, pauses the MAIN coach marks of the presenter and,
 * if the presenter's flag asks for it, queues a coach mark on that dialog's form view. It reads
 * the view, the coach mark manager and the flag from the owning CabServiceTypePresenter, so they
 * must be set before the dialog appears. Nothing happens when the presenter has no view or its
 * view has no context.
 */
package app.footer.service.type

import android.content.DialogInterface
import app.galdeto.passenger.R
import app.coachmark.CoachMarkCategory
import app.coachmark.CoachMarkOptions
import app.ui.animation.getString

class RideForFriendCoachMarkListener(private val owner: CabServiceTypePresenter) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        owner.run {
            if (view != null && view?.context != null) {
                // MAIN coach marks are paused on every show with a live view, even when no
                // ride-for-friend coach mark is added.
                coachMarkManager.pauseCoachMarks(CoachMarkCategory.MAIN)
                if (shouldShowRideForFriendInfoCoachMark) {
                    view?.let {
                        // With no form view, nothing is queued, although the MAIN coach marks stay
                        // paused.
                        it.rideForFriendInfoDialogFormView?.let { rideForFriendInfoDialogFormView ->
                            val rideForFriendInfoDialogCoachMarkOptions = CoachMarkOptions.Builder("show_case_ride_for_friend_info_dialog", CoachMarkCategory.RIDE_FOR_FRIEND_DIALOG)
                                .setTitle(it.getString(R.string.enter_other_person_info))
                                .setDescription(it.getString(R.string.rff_enter_other_person_info_show_case_desc))
                                .setDelay(2000)
                                .setDialog(it.rideForFriendInfoDialog)
                                .setView(rideForFriendInfoDialogFormView)
                                .build()
                            // The options carry the dialog as well as the form view, so the
                            // manager can place the mark inside the dialog; the delay passed to
                            // the builder is 2000.
                            coachMarkManager.add(rideForFriendInfoDialogCoachMarkOptions)
                        }
                    }
                }
            }
        }
    }
}
