package helpers

import android.content.Context
import android.graphics.drawable.Drawable
import cab.tallano.snappuikit.dialog.TallanoDialog2

/** The guide of a code method: a dialog with its picture, title and description. */
class GuideDialogHelper {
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
                    dialog.dismiss()
                    onRecover()
                }
            }
}
