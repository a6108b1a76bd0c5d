/*
 * Builds the profile screens' TallanoDialog2 dialogs: a badge's details, sign-out, signing out
 * other sessions, a server error with retry, account deletion, a birthday picker and a gender
 * picker. Each method chains the builder, attaches its button listeners, shows the dialog and
 * returns it so the caller can hold or dismiss it. The methods differ in who closes the dialog.
 * Some dismiss before running the callback, the active-sessions confirm leaves it open, and the
 * error dialog leaves closing to its callbacks. No state is kept between calls; each call builds a
 * new dialog.
 */
package dialogs

import android.content.Context
import app.galdeto.passenger.R
import cab.snapp.cab.side.data.profile.Badge
import cab.tallano.snappuikit.dialog.TallanoDialog2

/** Builds and shows the profile's dialogs: a badge's details and the sign-out warning. */
class BirthdayAndGenderDialogFactory {
    /**
     * The title is the badge's title, or its name when the title is null. The only button just
     * closes the dialog.
     */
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
                // Cancelling only closes. The confirm listener above dismisses first and then runs
                // onLogout, so the callback runs after the dialog is gone.
                dialog.setNegativeBtnClickListener { dialog.dismiss() }
                dialog.show()
            }

    /** [onConfirm] runs when the passenger confirms; the dialog stays open for its loading. */
    fun showConfirmLogoutActiveSessionsDialog(context: Context, onConfirm: () -> Unit): TallanoDialog2 =
        TallanoDialog2.Builder(context)
            .title(R.string.account_security_logout_sessions)
            .description(R.string.account_security_logout_sessions_description)
            .positiveBtnText(R.string.account_security_logout_sessions_confirm)
            .positiveBtnMode(TallanoDialog2.ButtonMode.ERROR)
            .negativeBtnText(R.string.side_dialog_cancel)
            .negativeBtnMode(TallanoDialog2.ButtonMode.NORMAL)
            .cancelable(true)
            .build()
            .also { dialog ->
                dialog.setPositiveBtnClickListener { onConfirm() }
                // The confirm listener above does not dismiss, so whoever handles onConfirm must
                // close this dialog. Cancel just closes it.
                dialog.setNegativeBtnClickListener { dialog.dismiss() }
                dialog.show()
            }

    /** A failed request: [onDismiss] closes, [onRetry] asks again. */
    fun showErrorDialog(context: Context, onDismiss: () -> Unit, onRetry: () -> Unit): TallanoDialog2 =
        TallanoDialog2.Builder(context)
            .title(R.string.general_server_error)
            .positiveBtnText(R.string.ride_history_retry)
            .positiveBtnMode(TallanoDialog2.ButtonMode.PRIMARY)
            .negativeBtnText(R.string.side_dialog_cancel)
            .negativeBtnMode(TallanoDialog2.ButtonMode.NORMAL)
            .cancelable(true)
            .build()
            .also { dialog ->
                dialog.setPositiveBtnClickListener { onRetry() }
                // Neither button dismisses the dialog itself. Closing is left to onDismiss and
                // onRetry.
                dialog.setNegativeBtnClickListener { onDismiss() }
                dialog.show()
            }

    /** The last word before the account goes: [onConfirm] deletes it. */
    fun showConfirmDeleteAccountDialog(context: Context, data: deleteaccountmodels.ConfirmDeleteAccountData, onConfirm: () -> Unit): TallanoDialog2 =
        TallanoDialog2.Builder(context)
            .title(R.string.delete_account_confirm_title)
            .description(context.getString(R.string.delete_account_confirm_description, data.cellphone))
            .positiveBtnText(R.string.delete_account_cell_title)
            .positiveBtnMode(TallanoDialog2.ButtonMode.ERROR)
            .negativeBtnText(R.string.side_dialog_cancel)
            .negativeBtnMode(TallanoDialog2.ButtonMode.NORMAL)
            .cancelable(true)
            .build()
            .also { dialog ->
                dialog.setPositiveBtnClickListener { dialog.dismiss(); onConfirm() }
                // The description above is the delete-confirm text formatted with data.cellphone.
                // Confirm closes the dialog and then runs onConfirm; cancel only closes.
                dialog.setNegativeBtnClickListener { dialog.dismiss() }
                dialog.show()
            }

    /** A date picker; [onSelected] gets the picked day as yyyy-MM-dd. */
    fun showBirthdayDialog(context: Context, onSelected: (String) -> Unit): TallanoDialog2 {
        val picker = android.widget.DatePicker(context)
        return TallanoDialog2.Builder(context)
            .title(R.string.profile_birthday_title)
            .positiveBtnText(R.string.okay)
            .positiveBtnMode(TallanoDialog2.ButtonMode.PRIMARY)
            .withCustomView()
            .view(picker)
            .cancelable(true)
            .build()
            .also { dialog ->
                dialog.setPositiveBtnClickListener {
                    dialog.dismiss()
                    // DatePicker months are zero-based, hence the +1. Locale.US keeps the digits
                    // ASCII. A pick of year 2001, month 2, day 9 gives "2001-03-09".
                    onSelected(String.format(java.util.Locale.US, "%04d-%02d-%02d", picker.year, picker.month + 1, picker.dayOfMonth))
                }
                dialog.show()
            }
    }

    /** The genders to pick from, [lastId] (its position, or -1) checked; [onSelected] gets the picked position. */
    fun showGenderDialog(context: Context, lastId: Int, onSelected: (Int) -> Unit): TallanoDialog2 =
        TallanoDialog2.Builder(context)
            .title(R.string.profile_gender_title)
            .withRadioItemList()
            .setData(listOf(context.getString(R.string.profile_gender_male), context.getString(R.string.profile_gender_female)))
            .selectedPosition(lastId)
            .cancelable(true)
            .build()
            .also { dialog ->
                dialog.radioItemCheck()?.subscribe { position -> dialog.dismiss(); onSelected(position) }
                // When radioItemCheck() is null, nothing subscribes and a pick is never reported.
                // Otherwise each pick closes the dialog and then hands on its position.
                dialog.show()
            }
}
