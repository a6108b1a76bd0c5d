/*
 * Builds TallanoDialog2 dialogs for a code method's guide and for account recovery by email. Each
 * builder sets the title, the texts and the buttons, then wires each button so that a press first
 * dismisses the dialog and then runs the caller's callback. The guide dialog and the two-button
 * dialogs are built without being shown, so the caller must show the returned dialog; the
 * recovery-offer dialog shows itself on build.
 */
package helpers

import android.content.Context
import android.graphics.drawable.Drawable
import cab.tallano.snappuikit.dialog.TallanoDialog2

/** The guide of a code method: a dialog with its picture, title and description. */
class GuideDialogHelper {
    /**
     * Returns the dialog unshown; the icon is set on the built dialog rather than through the
     * builder, and the only button just dismisses it.
     */
    fun showGuideDialog(context: Context, title: String, description: String, drawable: Drawable): TallanoDialog2? =
        TallanoDialog2.Builder(context)
            .title(title)
            .description(description)
            .positiveBtnText(app.galdeto.passenger.R.string.okay)
            .cancelable(true)
            .showOnBuild(false)
            .build()
            .also { dialog ->
                dialog.setTitleIcon(drawable)
                dialog.positiveClick().subscribe { dialog.dismiss() }
            }

    /** Offers to recover the account whose email was given: [onRecover] on its positive button. */
    fun showRecoverAccountDialog(text: CharSequence, context: Context, onRecover: () -> Unit): TallanoDialog2 =
        TallanoDialog2.Builder(context)
            .title(app.galdeto.passenger.R.string.signup_revamp_profile_dialog_title)
            .description(text)
            .positiveBtnText(app.galdeto.passenger.R.string.signup_revamp_profile_dialog_yes)
            .cancelable(true)
            .showOnBuild(true)
            .build()
            .also { dialog ->
                dialog.positiveClick().subscribe {
                    // The dialog is dismissed before onRecover runs, so it is already closing if
                    // the callback opens another screen or dialog.
                    dialog.dismiss()
                    onRecover()
                }
            }

    /** The email has no verified account: [listener] learns which button was pressed. */
    fun showEmailNotVerifiedDialog(context: Context, listener: recovery.RecoverAccountDialogListener): TallanoDialog2 =
        twoButtons(context, app.galdeto.passenger.R.string.recover_email_not_verified, listener)

    /** No account has the email: [listener] learns which button was pressed. */
    fun showEmailNotRegisteredDialog(context: Context, listener: recovery.RecoverAccountDialogListener): TallanoDialog2 =
        twoButtons(context, app.galdeto.passenger.R.string.recover_email_not_registered, listener)

    /**
     * Shared by both email dialogs, which differ only in their title; confirm and cancel each
     * dismiss the dialog before telling the listener.
     */
    private fun twoButtons(context: Context, title: Int, listener: recovery.RecoverAccountDialogListener): TallanoDialog2 =
        TallanoDialog2.Builder(context)
            .title(title)
            .positiveBtnText(app.galdeto.passenger.R.string.okay)
            .negativeBtnText(app.galdeto.passenger.R.string.create_passkey_error_negative_button)
            .cancelable(true)
            .showOnBuild(false)
            .build()
            .also { dialog ->
                dialog.positiveClick().subscribe {
                    dialog.dismiss()
                    listener.onConfirmButtonClicked()
                }
                dialog.negativeClick().subscribe {
                    dialog.dismiss()
                    listener.onCancelButtonClicked()
                }
            }
}
