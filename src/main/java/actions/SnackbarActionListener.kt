package actions

import snackbar.SnappSnackbar

/** A snackbar's action, told apart by its number; each of them (1 screen lock, 2 other errors) closes the bar. */
class SnackbarActionListener(private val index: Int) : (SnappSnackbar) -> Unit {
    override fun invoke(snackbar: SnappSnackbar) {
        snackbar.dismiss()
    }
}
