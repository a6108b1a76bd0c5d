/*
 * Shrinks the contact-support FAB while the list scrolls toward later items and extends it once
 * scrolling back brings the first row fully into view.
 */
package cab.tallano.ride.history_impl.presenter

import historybinding.PinMarkerBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollListener(val binding: PinMarkerBuilder?, val manager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Otherwise, away from the top, the FAB keeps its state.
            if (dy > 0) {
                binding?.efabContactSupport?.shrink()
            } else if (manager.findFirstCompletelyVisibleItemPosition() == 0) {
                binding?.efabContactSupport?.extend()
            }
        }
    }
