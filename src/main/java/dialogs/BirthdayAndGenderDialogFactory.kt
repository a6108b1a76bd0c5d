package dialogs

import android.content.Context
import app.galdeto.passenger.R
import cab.snapp.cab.side.data.profile.Badge
import cab.tallano.snappuikit.dialog.TallanoDialog2

/** Builds and shows the profile's dialogs: a badge's details and the sign-out warning. */
class BirthdayAndGenderDialogFactory {
    fun showBadgeDetailDialog(context: Context, badge: Badge): TallanoDialog2 =
        TallanoDialog2.Builder(context)
            .title(badge.title ?: badge.name)
            .description(badge.description)
            .positiveBtnText(R.string.okay)
            .positiveBtnMode(TallanoDialog2.ButtonMode.PRIMARY)
            .cancelable(true)
            .build()
            .also { dialog -> dialog.setPositiveBtnClickListener { dialog.dismiss() }; dialog.show() }

    /** [onLogout] runs when the passenger confirms; the dialog closes either way. */
    fun showLogoutWarningDialog(context: Context, onLogout: () -> Unit): TallanoDialog2 =
        TallanoDialog2.Builder(context)
            .title(R.string.profile_logout_title)
            .description(R.string.profile_logout_description)
            .positiveBtnText(R.string.profile_logout_confirm)
            .positiveBtnMode(TallanoDialog2.ButtonMode.PRIMARY)
            .negativeBtnText(R.string.profile_logout_cancel)
            .negativeBtnMode(TallanoDialog2.ButtonMode.NORMAL)
            .cancelable(true)
            .build()
            .also { dialog ->
                dialog.setPositiveBtnClickListener { dialog.dismiss(); onLogout() }
                dialog.setNegativeBtnClickListener { dialog.dismiss() }
                dialog.show()
            }
}
