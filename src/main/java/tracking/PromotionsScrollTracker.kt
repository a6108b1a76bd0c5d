package tracking

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Runs [onScrolled] each time the list it listens to has been scrolled, and keeps the furthest row
 * fully shown (-1 until one is recorded; the view sets it for rows shown without scrolling).
 */
class PromotionsScrollTracker(private val onScrolled: () -> Unit) : RecyclerView.OnScrollListener() {
    var maxPosReachedAfterScroll = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val last = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
        if (last > maxPosReachedAfterScroll) maxPosReachedAfterScroll = last
        onScrolled()
    }
}
