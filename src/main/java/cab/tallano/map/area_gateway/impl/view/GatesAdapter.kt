/*
 * Backs the gate list's rows. setValues replaces the gates and the checked index, and each row is
 * a CheckedTextView showing a gate's name. A tap moves the check inside the adapter and then
 * passes the new index to onClick, so the adapter and its caller both hold the selection.
 */
package cab.tallano.map.area_gateway.impl.view

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import cab.tallano.map.area_gateway.impl.view.GateItem

/** The rows of the gate list: each gate's name, the selected one checked; a click selects it. */
class GatesAdapter(private val onClick: (Int) -> Unit) : RecyclerView.Adapter<GatesAdapter.Holder>() {
    class Holder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    private var items: List<GateItem> = emptyList()
    private var selected = 0

    fun setValues(values: List<GateItem>?, selected: Int) {
        items = values.orEmpty()
        this.selected = selected
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = CheckedTextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        text.setPadding(32, 24, 32, 24)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position].name
        holder.text.isChecked = position == selected
        holder.text.setOnClickListener {
            // Uses the live adapter position, since rows may have moved since binding; NO_POSITION
            // means the row is on its way out, so the tap is dropped.
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            val old = selected
            selected = at
            // Only the old and new rows rebind. For example, a selection of 0 followed by a tap on
            // row 2 unchecks row 0 and checks row 2.
            notifyItemChanged(old)
            notifyItemChanged(at)
            onClick(at)
        }
    }
}
