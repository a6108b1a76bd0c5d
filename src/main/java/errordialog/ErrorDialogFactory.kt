package errordialog

import android.content.Context
import cab.tallano.snappuikit.dialog.TallanoDialog2
import resources.R

/** The dialog a screen shows when its content could not be loaded: retry, or cancel. */
class ErrorDialogFactory(private val context: Context) {
    fun create(): TallanoDialog2 = TallanoDialog2.Builder(context)
        .title(R.string.support_check_internet_connection)
        .positiveBtnText(R.string.support_retry)
        .negativeBtnText(R.string.support_cancel)
        .cancelable(true)
        .build()
}
