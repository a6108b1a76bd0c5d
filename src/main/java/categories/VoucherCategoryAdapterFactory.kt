/*
 * Shows voucher categories as tappable text chips in a RecyclerView and keeps track of one
 * selected position. addItems fills the list and clears any loading state. showLoading switches
 * the list to a number of blank placeholder chips that cannot be tapped. A tap on an enabled chip
 * that is not already selected moves the selection, rebinds the old and new rows, and then reports
 * the category and its position through onCategorySelected. Taps are ignored while
 * setSelectable(false) is in effect.
 */
package categories

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cab.tallano.retention.promotionCenter.impl.data.CategoryMode
import models.VoucherCategory

/**
 * The voucher categories as a row of chips: one is selected; while loading, placeholder chips
 * stand in; while not selectable, taps are ignored.
 */
class VoucherCategoryAdapterFactory(
    val mode: CategoryMode,
    private val onCategorySelected: (VoucherCategory, Int) -> Unit,
) : RecyclerView.Adapter<VoucherCategoryAdapterFactory.Holder>() {
    private var items: List<VoucherCategory> = emptyList()
    private var selectedPosition = 0
    private var loadingCount = 0
    private var selectable = true

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun addItems(items: List<VoucherCategory>, selectedPosition: Int) {
        this.items = items
        this.selectedPosition = selectedPosition
        loadingCount = 0
        notifyDataSetChanged()
    }

    fun setSelectable(isSelectable: Boolean) {
        selectable = isSelectable
    }

    fun showLoading(count: Int) {
        loadingCount = count
        notifyDataSetChanged()
    }

    fun hideLoading() {
        // Skips the full refresh when no placeholders are showing.
        if (loadingCount == 0) return
        loadingCount = 0
        notifyDataSetChanged()
    }

    /**
     * Placeholders replace the items rather than adding to them. With loadingCount 3 and 10 items,
     * the list shows 3 rows.
     */
    override fun getItemCount() = if (loadingCount > 0) loadingCount else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        text.setPadding(24, 12, 24, 12)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (loadingCount > 0) {
            holder.text.text = ""
            holder.text.setOnClickListener(null)
            return
        }
        val item = items[position]
        holder.text.text = item.title
        holder.text.isSelected = position == selectedPosition
        holder.text.isEnabled = item.enabled
        holder.text.setOnClickListener {
            // Reads the holder's position at tap time rather than the bound position, since rows
            // can move after binding. NO_POSITION means the row has left the adapter.
            val at = holder.bindingAdapterPosition
            if (!selectable || at == RecyclerView.NO_POSITION || at == selectedPosition || !items[at].enabled) return@setOnClickListener
            val previous = selectedPosition
            selectedPosition = at
            // Both rows are rebound so the old chip loses the selected state and the new chip
            // gains it before the callback runs.
            notifyItemChanged(previous)
            notifyItemChanged(at)
            onCategorySelected(items[at], at)
        }
    }
}
