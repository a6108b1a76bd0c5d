package verifyotp

import snackbar.SnappSnackbar

/** The code screen's error bars' "okay" (0 a message, 1 the general error): it closes the bar. */
internal class ErrorDialogAction(private val index: Int) : (SnappSnackbar) -> Unit {
    override fun invoke(snackbar: SnappSnackbar) {
        snackbar.dismiss()
    }
}
