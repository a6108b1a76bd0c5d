/*
 * Shows the message center's list, where each item becomes either a header row or a message row.
 * The adapter takes each row's view type from the item, inflates the matching layout, and fills
 * the row's views when it binds. Diff compares the old and new lists so that only rows that
 * changed are rebound. The descDoubleLine flag sets how many description lines each message row
 * shows.
 */
package messagecenter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cab.snapp.retention.messagecenter.impl.R
import io.reactivex.disposables.CompositeDisposable
import models.MessageListItem

/**
 * The message center's rows: headers and messages; a tap on a message hands its category, id,
 * title and text to the click callback.
 */
class MessageCenterAdapter(
    private val onMessageClick: (categoryId: Int, messageId: String, messageTitle: String, content: String) -> Unit,
) : ListAdapter<MessageListItem, RecyclerView.ViewHolder>(Diff) {
    val compositeDisposable = CompositeDisposable()
    private var descDoubleLine = false

    /**
     * When the flag really changes, every row is rebound so the rows already on screen pick up the
     * new maxLines. An unchanged value returns early and skips that rebind.
     */
    fun setDescDoubleLine(doubleLine: Boolean) {
        if (descDoubleLine == doubleLine) return
        descDoubleLine = doubleLine
        notifyItemRangeChanged(0, itemCount)
    }

    override fun getItemViewType(position: Int) = getItem(position).viewType.id

    /**
     * A throwaway Header is built only to read the header type's id. Every other view type gets
     * the message layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == MessageListItem.Header("").viewType.id) {
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_message_center_header, parent, false)) {}
        } else {
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_message_center_message, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is MessageListItem.Header -> holder.itemView.findViewById<TextView>(R.id.tv_header_title).text = item.title
            is MessageListItem.Message -> {
                val title = holder.itemView.findViewById<TextView>(R.id.tv_message_title)
                title.text = item.title
                // Unread messages get a bold title and a visible dot. Both are set on each bind
                // because recycled rows keep the look of their last item.
                title.setTypeface(null, if (item.isRead) Typeface.NORMAL else Typeface.BOLD)
                holder.itemView.findViewById<TextView>(R.id.tv_message_description).apply {
                    text = item.description
                    maxLines = if (descDoubleLine) 2 else 1
                }
                holder.itemView.findViewById<View>(R.id.iv_unread_dot).visibility = if (item.isRead) View.GONE else View.VISIBLE
                // The listener is set again on each bind, so a recycled row reports its current
                // item.
                holder.itemView.setOnClickListener { onMessageClick(item.categoryId, item.id, item.title, item.description) }
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<MessageListItem>() {
        /**
         * Rows match by key, so a message whose fields changed is rebound in place rather than
         * removed and added.
         */
        override fun areItemsTheSame(oldItem: MessageListItem, newItem: MessageListItem) = oldItem.key == newItem.key
        override fun areContentsTheSame(oldItem: MessageListItem, newItem: MessageListItem) = oldItem == newItem
    }
}
