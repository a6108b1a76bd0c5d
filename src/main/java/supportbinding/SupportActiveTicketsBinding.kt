/*
 * Gives typed access to the active-tickets layout. The inflate method inflates the layout detached
 * and adds it to the parent only when asked and a parent exists. The constructor then looks up
 * each child view by id once. The root must be the custom view type, because the inflated view is
 * cast to it.
 */
package supportbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import cab.snapp.support.impl.units.support_active_tickets.SupportActiveTicketsView
import cab.tallano.snappuikit.TallanoButton
import com.google.android.material.chip.ChipGroup
import databinding.ShimmerBinding
import resources.R

/** Binding of the layout view_support_active_tickets. */
class SupportActiveTicketsBinding private constructor(private val root: SupportActiveTicketsView) : ViewBinding {
    val categoryChipContainer: ChipGroup = root.findViewById(R.id.category_chip_container)
    val activeTicketsSwipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.active_tickets_swipe_refresh)
    val activeTicketsRecyclerView: RecyclerView = root.findViewById(R.id.active_tickets_recycler_view)
    /**
     * The shimmer child is wrapped in its own binding instead of being exposed as a plain view.
     */
    val activeTicketsShimmer = ShimmerBinding(root.findViewById(R.id.active_tickets_shimmer))
    val emptyTicketListGroup: Group = root.findViewById(R.id.empty_ticket_list_group)
    val retryButton: TallanoButton = root.findViewById(R.id.retry_button)
    val categoryHsv: HorizontalScrollView = root.findViewById(R.id.category_hsv)
    val errorGroup: Group = root.findViewById(R.id.error_group)
    override fun getRoot() = root

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): SupportActiveTicketsBinding {
            // Passing the parent with attach set to false still lets the parent supply layout
            // parameters, while the add is left to the next line. The cast fails if the layout's
            // root is a different view type.
            val view = inflater.inflate(R.layout.view_support_active_tickets, parent, false) as SupportActiveTicketsView
            if (attach && parent != null) parent.addView(view)
            return SupportActiveTicketsBinding(view)
        }
    }
}
