/*
 * Shows two location alert dialogs, one for a missing permission and one for location being off.
 * Each dialog is tracked while open so dismissAll can close every open one at once. A dialog
 * leaves the list when it is dismissed.
 */
package dialogs

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.galdeto.passenger.R

/** Shows the main screen's location dialogs and dismisses them all together. */
class DialogManager {
    /**
     * Holds the dialogs that are open now. Entries are added in show and removed by each dialog's
     * dismiss listener.
     */
    private val dialogs = mutableListOf<AlertDialog>()

    fun showNoPermissionDialog(context: Context, positive: View.OnClickListener?, negative: View.OnClickListener?) =
        show(context, R.string.cab_main_no_location_permission, R.string.cab_main_give_permission, positive, negative)

    fun showNoLocationDialog(context: Context, positive: View.OnClickListener?, negative: View.OnClickListener?) =
        show(context, R.string.cab_main_location_off, R.string.cab_main_turn_on_location, positive, negative)

    private fun show(context: Context, message: Int, positiveText: Int, positive: View.OnClickListener?, negative: View.OnClickListener?) {
        val dialog = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positiveText) { d, _ -> positive?.onClick((d as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)) }
            .setNegativeButton(R.string.cab_main_cancel) { d, _ -> negative?.onClick((d as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE)) }
            .create()
        dialogs.add(dialog)
        dialog.setOnDismissListener { dialogs.remove(dialog) }
        dialog.show()
    }

    fun dismissAll() {
        // The loop runs over a copy, so removals by the dismiss listeners cannot disturb it.
        // clear() then empties the list whatever those listeners have done.
        dialogs.toList().forEach { it.dismiss() }
        dialogs.clear()
    }
}
