/*
 * Shows a flat list of titles and questions, each row a single TextView, and keeps the ids of open
 * questions in a set. Tapping a question toggles its id, rebinds that row so the answer is
 * appended or removed, and notifies the listener. refreshListItems replaces the whole list.
 */
package faqlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import faqcontent.FaqContent
import faqcontent.FaqTitle
import faqmodel.FaqListItem
import listener.FaqListener
import resources.R

/** The Pro FAQ's rows: section titles, and questions whose answer a tap opens or closes. */
class FaqAdapter(private val listener: FaqListener) : RecyclerView.Adapter<FaqAdapter.Row>() {
    private var items: List<FaqContent> = emptyList()
    private val opened = HashSet<String>()

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    fun refreshListItems(items: List<FaqContent>) {
        this.items = items
        // Ids missing from the new list are forgotten, so a question that returns later starts
        // closed.
        opened.retainAll(items.filterIsInstance<FaqListItem>().map { it.id }.toSet())
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is FaqTitle) TITLE else QUESTION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val layout = if (viewType == TITLE) R.layout.tallano_pro_item_faq_title else R.layout.tallano_pro_item_faq
        return Row(LayoutInflater.from(parent.context).inflate(layout, parent, false) as TextView)
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        when (val item = items[position]) {
            is FaqTitle -> holder.text.text = item.title
            is FaqListItem -> {
                // An open question shows its question, a newline, then its answer in the same
                // TextView.
                holder.text.text = if (item.id in opened) "${item.question}\n${item.answer}" else item.question
                holder.text.setOnClickListener {
                    // add returns false when the id was already present, and that case closes the
                    // question.
                    if (!opened.add(item.id)) opened.remove(item.id)
                    // The position is read at click time, so the right row is refreshed even if
                    // rows moved after binding.
                    notifyItemChanged(holder.bindingAdapterPosition)
                    listener.onClickFaqItem(item)
                }
            }
        }
    }

    private companion object {
        const val TITLE = 0
        const val QUESTION = 1
    }
}
