/*
 * Feeds paged history items to a list, one plain text row per item. Paging diffs with SAME: rows
 * count as the same item when ids match and as unchanged when all fields are equal.
 */
package historylist

import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import homelistener.ContentListener

/** The Pro history's rows, a page at a time: each purchase's package, then how it went. */
class HistoryAdapter(val listener: ContentListener) : PagingDataAdapter<HistoryItem, HistoryAdapter.Row>(SAME) {
    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Row, position: Int) {
        // getItem yields null for a placeholder not yet loaded, and such a row is left unbound.
        val item = getItem(position) ?: return
        // Null parts are dropped, so an item with only a title shows one line and no trailing
        // newline.
        holder.text.text = listOfNotNull(item.title, item.description).joinToString("\n")
    }

    private companion object {
        val SAME = object : DiffUtil.ItemCallback<HistoryItem>() {
            override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem) = oldItem == newItem
        }
    }
}
