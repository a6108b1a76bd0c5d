package helpers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Tells when the categories list is scrolled past the farthest row shown so far. */
class CategoriesScrollTracker(private val onCategoriesScrolled: () -> Unit) : RecyclerView.OnScrollListener() {
    private var maxPosReached = RecyclerView.NO_POSITION

    fun setMaxPosReachedAfterScroll(position: Int) {
        maxPosReached = position
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val last = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition() ?: return
        if (last > maxPosReached) {
            maxPosReached = last
            onCategoriesScrolled()
        }
    }
}
