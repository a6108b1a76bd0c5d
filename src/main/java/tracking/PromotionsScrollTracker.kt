package tracking

import androidx.recyclerview.widget.RecyclerView

/** Runs [onScrolled] each time the list it listens to has been scrolled. */
class PromotionsScrollTracker(private val onScrolled: () -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onScrolled()
    }
}
