package snackaction

import snackbar.SnappSnackbar

/** The action of a message bar: closes the bar. [code] names the bar it was made for. */
class SnackbarActionListener(private val code: Int) : (SnappSnackbar) -> Unit {
    override fun invoke(snackbar: SnappSnackbar) {
        snackbar.dismiss()
    }
}
