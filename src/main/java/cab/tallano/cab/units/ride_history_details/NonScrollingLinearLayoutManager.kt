/*
 * A LinearLayoutManager whose list cannot be scrolled vertically; everything else is inherited.
 */
package cab.tallano.cab.units.ride_history_details

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLinearLayoutManager(
    context: Context?, orientation: Int, reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun canScrollVertically(): Boolean = false
}
