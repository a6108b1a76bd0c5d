/*
 * Shows ride history rows and drives paging through three callbacks. addPage appends a page and
 * records whether another follows; binding the last row while that holds clears the flag and posts
 * onEndReached, so each page asks for its successor once. A footer attached by withLoadStateFooter
 * turns to ERROR on onPageFailed and back to IDLE on addPage or retry, which then calls onRetry.
 */
package historyadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import cab.tallano.core.data.model.responses.RideHistoryRide
import java.util.Locale

/**
 * The ride history's rows, page after page: binding the last row of a page that has a next one asks
 * [onEndReached] for it; [retry] asks again for the page that failed.
 */
class ChangeDestinationDialog(
    private val onRideClicked: (RideHistoryRide) -> Unit,
    private val onEndReached: () -> Unit,
    private val onRetry: () -> Unit,
) : RecyclerView.Adapter<ChangeDestinationDialog.RideViewHolder>() {

    private val rides = mutableListOf<RideHistoryRide>()
    /**
     * Set by each addPage and cleared when the last row binds, so rebinding that row cannot
     * request the same next page a second time.
     */
    private var hasMore = false
    private var footer: BoxOptionsPresenter? = null

    class RideViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val route: TextView = view.findViewById(R.id.item_ride_history_route)
        val details: TextView = view.findViewById(R.id.item_ride_history_details)
    }

    fun addPage(page: List<RideHistoryRide>, more: Boolean) {
        val start = rides.size
        rides.addAll(page)
        hasMore = more
        notifyItemRangeInserted(start, page.size)
        footer?.setState(BoxOptionsPresenter.State.IDLE)
    }

    fun onPageFailed() {
        footer?.setState(BoxOptionsPresenter.State.ERROR)
    }

    fun retry() {
        footer?.setState(BoxOptionsPresenter.State.IDLE)
        onRetry()
    }

    /** This adapter followed by [footer], which shows a failed next page's retry. */
    fun withLoadStateFooter(footer: BoxOptionsPresenter): ConcatAdapter {
        this.footer = footer
        return ConcatAdapter(this, footer)
    }

    override fun getItemCount(): Int = rides.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RideViewHolder =
        RideViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ride_history, parent, false))

    override fun onBindViewHolder(holder: RideViewHolder, position: Int) {
        val ride = rides[position]
        holder.route.text = holder.itemView.context.getString(R.string.ride_history_route, ride.origin, ride.destination)
        // The price is grouped by thousands with US separators, so 125000 shows as 125,000
        // whatever the device locale.
        holder.details.text = holder.itemView.context.getString(R.string.ride_history_price,
            String.format(Locale.US, "%,d", ride.price))
        holder.itemView.setOnClickListener { onRideClicked(ride) }
        if (position == rides.size - 1 && hasMore) {
            hasMore = false
            // Posted rather than called, so the callback runs after the current bind pass instead
            // of inside it.
            holder.itemView.post { onEndReached() }
        }
    }
}
