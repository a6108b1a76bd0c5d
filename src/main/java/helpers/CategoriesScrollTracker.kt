package helpers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Tells when the categories list is scrolled past the farthest row shown so far. */
class CategoriesScrollTracker(private val onCategoriesScrolled: () -> Unit) : RecyclerView.OnScrollListener() {
    private var maxPosReached = RecyclerView.NO_POSITION

    /** The furthest row fully shown so far, -1 (NO_POSITION) until one is recorded. */
    var maxPosReachedAfterScroll: Int
        get() = maxPosReached
        @JvmName("recordMaxPosReached") set(value) {
            maxPosReached = value
        }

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
