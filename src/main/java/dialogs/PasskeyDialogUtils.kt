/*
 * Shows, as soon as it is built, a cancelable dialog telling the passenger the passkey was
 * created. The built dialog is returned.
 */
package dialogs

import android.content.Context
import app.galdeto.passenger.R
import cab.tallano.snappuikit.dialog.TallanoDialog2

object PasskeyDialogUtils {
    /** Shows that the passkey was created. */
    fun showPasskeySuccessResult(context: Context): TallanoDialog2 = TallanoDialog2.Builder(context)
        .title(R.string.passkey_created_title)
        .positiveBtnText(R.string.okay)
        .cancelable(true)
        .showCancel(true)
        .showOnBuild(true)
        .build()
}
