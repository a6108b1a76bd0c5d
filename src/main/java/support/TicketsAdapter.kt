/*
 * Feeds support tickets into a paged RecyclerView list. The paging source turns each load's offset
 * key into a one-based page number for the tickets service, and it returns the next offset until a
 * short page arrives. The adapter binds those tickets into rows built in code and sends taps to a
 * subject. The footer adapter shows a retry button that can be tapped only while loading has
 * failed.
 */
package support

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.paging.PagingSource
import androidx.paging.rxjava2.RxPagingSource
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.network.model.NetworkResult
import cab.snapp.support.impl.data.api.SupportTicket
import cab.snapp.support.impl.data.api.SupportApiService
import cab.tallano.snappuikit.TallanoButton
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.rx2.rxSingle
import resources.R

/** The support tickets, a page at a time: active ones ([active]) or answered ones, of one category or all (-1). */
class TicketsPagingSource(private val api: SupportApiService, private val active: Boolean, private val categoryId: Int) :
    RxPagingSource<Int, SupportTicket>() {
    /**
     * The key is an item offset, not a page number. With loadSize 10, key 20 gives page 20 / 10 +
     * 1 = 3. A refresh has no key, so it starts at offset 0, which is page 1.
     */
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, SupportTicket>> = rxSingle {
        val offset = params.key ?: 0
        val page = offset / params.loadSize + 1
        val query = buildMap {
            put("status", if (active) "active" else "history")
            put("page", page.toString())
            put("size", params.loadSize.toString())
            // The value -1 means all categories, so no category filter is sent.
            if (categoryId != -1) put("category_id", categoryId.toString())
        }
        when (val result = api.getTickets(query)) {
            is NetworkResult.Success -> {
                // A missing list counts as empty, which ends paging below.
                val tickets = result.value.tickets.orEmpty()
                // No earlier page is ever requested. A page shorter than requested ends the list.
                // Otherwise the next key is the offset past these items: offset 20 with 10 items
                // gives 30.
                LoadResult.Page(tickets, null, if (tickets.size < params.loadSize) null else offset + tickets.size)
            }
            is NetworkResult.Failure -> LoadResult.Error(result.error)
        }
    }
}

/** The rows of the ticket lists: title and date, with a mark on an answer not seen yet; a tap goes to [clicks]. */
class TicketsAdapter(private val isActive: Boolean, private val clicks: PublishSubject<SupportTicket>) :
    PagingDataAdapter<SupportTicket, TicketsAdapter.Holder>(Diff) {

    /**
     * Holds the row's two text views; the row itself becomes the item view.
     */
    class Holder(val title: TextView, val caption: TextView, row: LinearLayout) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // These padding values are raw pixels.
            setPadding(32, 24, 32, 24)
        }
        val title = TextView(parent.context).also(row::addView)
        val caption = TextView(parent.context).also(row::addView)
        return Holder(title, caption, row)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A null item leaves the row unbound.
        val ticket = getItem(position) ?: return
        holder.title.text = ticket.title
        // The new-answer note replaces the date only on the active list and only while the ticket
        // is unseen. Rows on the answered list always show the date.
        val unseen = isActive && !ticket.seen
        holder.caption.text = if (unseen) holder.itemView.context.getString(R.string.support_ticket_new_answer) else ticket.createdAt
        // The listener is set again on each bind, so a reused row emits the ticket it currently
        // shows.
        holder.itemView.setOnClickListener { clicks.onNext(ticket) }
    }

    private object Diff : DiffUtil.ItemCallback<SupportTicket>() {
        /**
         * Rows are matched by ticket id, and their contents are compared by ticket equality.
         */
        override fun areItemsTheSame(oldItem: SupportTicket, newItem: SupportTicket) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: SupportTicket, newItem: SupportTicket) = oldItem == newItem
    }
}

/** The row after a paged list: a retry button while its next page failed, a note while it loads. */
class TicketsLoadStateFooter(private val retry: () -> Unit) : LoadStateAdapter<TicketsLoadStateFooter.Holder>() {
    class Holder(val button: TallanoButton) : RecyclerView.ViewHolder(button)

    /**
     * The button gets its text and retry action once, when it is created; binding only enables or
     * disables it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) = Holder(TallanoButton(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setText(R.string.support_retry)
        setOnClickListener { retry() }
    })

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        // The footer row appears for loading and error states. The button is enabled only on
        // Error, so while loading it shows disabled.
        holder.button.isEnabled = loadState is LoadState.Error
    }
}
