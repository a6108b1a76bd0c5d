/*
 * Ends the passkey management screen with RESULT_OK and a true "passkey_deactivated" extra, which
 * go back to the screen that started it.
 */
package passkeymanagement

import android.app.Activity
import android.content.Intent
import cab.snapp.arch.protocol.BaseRouter

internal class PasskeyManagementRouter : BaseRouter<PasskeyManagementInteractor>() {
    fun closeDeactivated(activity: Activity) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("passkey_deactivated", true))
        activity.finish()
    }
}
