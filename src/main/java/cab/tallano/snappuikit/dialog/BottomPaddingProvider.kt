/*
 * Returns the dialog view's current bottom padding on each call, or 0 without a view.
 */
package cab.tallano.snappuikit.dialog

class BottomPaddingProvider(private val dialog: TallanoDialog2) : () -> Int {
    override fun invoke(): Int = dialog.dialogView?.paddingBottom ?: 0
}
