/*
 * Shows a fixed list of benefit items, each as a single text row built in code with the item's
 * icon as its start drawable; all rows share one view type.
 */
package createpasskey

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import models.BenefitItem

/** The benefits list: a row per item, its icon before its text. */
class BenefitsAdapter(private val items: List<BenefitItem>) : RecyclerView.Adapter<BenefitsAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            /**
             * Converts 8 dp to pixels and truncates the result: a density of 1.5 gives 12, and
             * 2.625 gives 21.
             */
            compoundDrawablePadding = (8 * resources.displayMetrics.density).toInt()
        },
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position].title
        // The start side follows the layout direction, and the zeros leave the top, end and bottom
        // without a drawable.
        holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(items[position].icon, 0, 0, 0)
    }

    override fun getItemCount() = items.size
}
