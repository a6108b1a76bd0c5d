/*
 * Sends a click to the sort screen's presenter by the number set at construction; back and cancel
 * both close, and any other number does nothing.
 */
package sortfavorites

import android.view.View
import cab.tallano.map.recurring.impl.unit.sort_favorite_addresses.SortFavoriteAddressesView

/** The sort screen's controls by number: 0 back, 1 save, 2 cancel. */
class SortFavoriteAddressesClickListener(private val view: SortFavoriteAddressesView, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val presenter = view.presenter ?: return
        when (which) {
            0, 2 -> presenter.onCancel()
            1 -> presenter.onSave()
        }
    }
}
