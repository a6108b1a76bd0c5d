package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells when a list has been scrolled to a row further than any reached before, counting only rows
 * of the given view type; the view sets the position reached without scrolling.
 */
class PromotionsScrollTracker(
    private val viewType: Int,
    private val onLastItemReached: () -> Unit,
) : RecyclerView.OnScrollListener() {
    private var maxPosReached = -1

    fun setMaxPosReachedAfterScroll(maxPos: Int) {
        if (maxPos > maxPosReached) maxPosReached = maxPos
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val adapter = recyclerView.adapter ?: return
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        if (last <= maxPosReached || last == RecyclerView.NO_POSITION) return
        maxPosReached = last
        if (last == adapter.itemCount - 1 && adapter.getItemViewType(last) == viewType) onLastItemReached()
    }
}
