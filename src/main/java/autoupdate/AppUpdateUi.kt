/*
 * Builds the update flow's UI pieces on demand; the callers show them. Both error snackbars share
 * one builder, and the notification config ties its texts to a fixed channel id.
 */
package autoupdate

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.ProgressBar
import com.google.android.material.snackbar.Snackbar
import notification.AutoUpdateNotificationConfig
import starter.R

/**
 * The screens' parts of an app update: its progress dialog, error snackbars and notification
 * texts, and ending the app when the update can't go on.
 */
object AppUpdateUi {
    private const val CHANNEL_ID = "app_update"

    fun getAutoUpdateNotificationConfig(context: Context): AutoUpdateNotificationConfig =
        AutoUpdateNotificationConfig(
            channelId = CHANNEL_ID,
            channelName = context.getString(R.string.update),
            title = context.getString(R.string.force_update),
            description = context.getString(R.string.new_version_available_no_support_anymore),
        )

    /** Ends every activity of the task the context belongs to. */
    fun finishApp(context: Context?) {
        // Walks down the wrapper chain until an Activity turns up. A null context or an
        // application context ends the walk with no Activity, and then nothing is finished.
        var current = context
        while (current is ContextWrapper && current !is Activity) {
            current = current.baseContext
        }
        (current as? Activity)?.finishAffinity()
    }

    fun getInstallErrorSnackBar(view: View, onAction: () -> Unit): Snackbar =
        errorSnackBar(view, R.string.update_install_error, onAction)

    fun getMemoryErrorSnackBar(view: View, onAction: () -> Unit): Snackbar =
        errorSnackBar(view, R.string.update_memory_error, onAction)

    /**
     * Not cancelable, so a back press or an outside tap leaves it up until the caller dismisses
     * it.
     */
    fun getInstallProgressDialog(context: Context): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(R.string.update_installing)
            .setView(ProgressBar(context))
            .setCancelable(false)
            .create()

    /**
     * The indefinite length keeps the snackbar up until it is dismissed or its close action runs
     * onAction.
     */
    private fun errorSnackBar(view: View, messageRes: Int, onAction: () -> Unit): Snackbar =
        Snackbar.make(view, messageRes, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.splash_close) { onAction() }
}
