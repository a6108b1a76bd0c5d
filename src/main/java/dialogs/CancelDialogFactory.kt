/*
 * Builds, without showing, the ask-before-cancel dialog for a scheduled ride. It has a destructive
 * confirm and a keep button, and it can be cancelled. Showing the dialog and wiring its buttons
 * are left to the caller of create().
 */
package dialogs

import android.content.Context
import android.view.View
import cab.tallano.snappuikit.dialog.TallanoDialog2
import resources.R

/** The dialog that asks before a scheduled ride is cancelled. */
class CancelDialogFactory(private val context: Context, private val anchor: View) {
    fun create(): TallanoDialog2 = TallanoDialog2.Builder(context)
        .title(R.string.schedule_ride_cancel_title)
        .description(R.string.schedule_ride_cancel_description)
        .positiveBtnText(R.string.schedule_ride_cancel_confirm)
        .positiveBtnMode(TallanoDialog2.ButtonMode.ERROR)
        .negativeBtnText(R.string.schedule_ride_cancel_keep)
        .showCancel(true)
        .cancelable(true)
        .build()
}
