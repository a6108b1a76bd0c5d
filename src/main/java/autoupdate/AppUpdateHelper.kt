package autoupdate

import android.content.Context
import cab.tallano.snappuikit.dialog.TallanoDialog2
import starter.R

/**
 * Helper of the app update flow: asks for leave to install the downloaded update.
 */
class AppUpdateHelper {
    /** A dialog (not yet shown) asking for leave to install the update. */
    fun getInstallPermissionDialog(context: Context): TallanoDialog2 =
        TallanoDialog2.Builder(context)
            .title(R.string.update_install_permission_title)
            .description(R.string.update_install_permission_description)
            .positiveBtnText(R.string.update)
            .positiveBtnMode(TallanoDialog2.ButtonMode.PRIMARY)
            .showCancel(true)
            .cancelable(false)
            .showOnBuild(false)
            .build()
}
