/*
 * Shows promotions through a ListAdapter whose diff matches rows by id and redraws a row when the
 * items are not equal. Each row is a plain TextView sized to one column's share of the parent's
 * width. A tap publishes the bound item to subscribers of onItemsClickEvent.
 */
package promotionslist

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import models.PromotionItem

/** The promotions, one row each (title, text, code); each tap is published on onItemsClickEvent. */
class PromotionsAdapter(private val columns: Int) : ListAdapter<PromotionItem, PromotionsAdapter.Holder>(DIFF) {
    /**
     * A PublishSubject emits only to current subscribers, so taps made before anyone subscribes
     * are lost.
     */
    private val clicks = PublishSubject.create<PromotionItem>()
    val onItemsClickEvent: Observable<PromotionItem> = clicks

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        /**
         * coerceAtLeast(1) keeps a zero column count from dividing by zero; for example, a 1080 px
         * parent with 3 columns gives 360 px rows. The width is read when the holder is created,
         * so a parent that is not yet measured gives a width of 0.
         */
        text.layoutParams = RecyclerView.LayoutParams(parent.width / columns.coerceAtLeast(1), ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * Padding is given in pixels, not dp.
         */
        text.setPadding(24, 16, 24, 16)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        // Null parts are skipped, so a missing field leaves no blank line.
        holder.text.text = listOfNotNull(item.title, item.description, item.code).joinToString("\n")
        // Inactive promotions are drawn in the disabled state.
        holder.text.isEnabled = item.isActive
        holder.text.setOnClickListener { clicks.onNext(item) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<PromotionItem>() {
            override fun areItemsTheSame(oldItem: PromotionItem, newItem: PromotionItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: PromotionItem, newItem: PromotionItem) = oldItem == newItem
        }
    }
}
