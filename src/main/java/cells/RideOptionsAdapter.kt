/*
 * Renders the ride options list in a RecyclerView and builds each row's views in code rather than
 * from layouts. getItemViewType picks a row type, onCreateViewHolder builds the matching widget
 * tree, and onBindViewHolder casts that view back and fills it from the item's data. User actions
 * go out through the nullable listener properties, which the owner sets; a null listener drops the
 * event. The adapter owns its list: submitList replaces it wholesale, and removeItem takes rows
 * out by kind.
 */
package cells

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

/** The ride options list: switches, check boxes, button cells, read-only cells and loading rows. */
class RideOptionsAdapter : RecyclerView.Adapter<RideOptionsAdapter.CellHolder>() {

    /**
     * Called only for switch rows, after the row's data already holds the new state.
     */
    var onSwitchChange: ((OptionSwitchCellData, Boolean) -> Unit)? = null
    /**
     * Called only for rows whose data has checkBox set.
     */
    var onCheckBoxChange: ((OptionSwitchCellData, Boolean) -> Unit)? = null
    var buttonCellItemClickListener: ((OptionButtonCellData) -> Unit)? = null
    /**
     * Fired by the clear button at the end of a button row. That button is shown only while a
     * selection is set.
     */
    var buttonCellButtonClickListener: ((OptionButtonCellData) -> Unit)? = null
    /**
     * Fired when a read-only row is tapped.
     */
    var readOnlyClickListener: ((OptionButtonCellData) -> Unit)? = null

    private val items = mutableListOf<RideOptionsCellItem>()

    /**
     * Returns the adapter's own list typed as read-only, so later submitList or removeItem calls
     * show through it.
     */
    fun getRecyclerItems(): List<RideOptionsCellItem> = items

    fun submitList(list: List<RideOptionsCellItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Removes every row of the given kind. */
    fun removeItem(kind: Class<out RideOptionsCellItem>) {
        // Walks backwards so a removal never shifts the index of rows still to be checked. Each
        // removal is announced on its own: with rows A, shimmer, B, shimmer, removing the shimmer
        // kind removes index 3 and then index 1.
        for (index in items.indices.reversed()) {
            if (kind.isInstance(items[index])) {
                items.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Switch rows are split into two view types by the checkBox flag because they get different
     * widgets.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is OptionSwitchCellItem -> if (item.optionSwitchCellData.checkBox) TYPE_CHECKBOX else TYPE_SWITCH
        is OptionButtonCellItem -> TYPE_BUTTON
        is OptionReadOnlyCellItem -> TYPE_READ_ONLY
        // The shimmer row is a single object, so it is matched as a value rather than by type.
        RideOptionShimmerCellItem -> TYPE_SHIMMER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder {
        val context = parent.context
        // 16dp converted to pixels. At density 2.0 this gives 32 px, used as padding on every side
        // and, times three, as the shimmer height of 96 px.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val view: View = when (viewType) {
            TYPE_SWITCH -> SwitchCompat(context)
            TYPE_CHECKBOX -> CheckBox(context)
            // A button row is a horizontal row: a weighted column holding the title and subtitle
            // texts takes the free width, and a clear button sits at the end. onBindViewHolder
            // reads the children in this order.
            TYPE_BUTTON -> LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                addView(LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(TextView(context))
                    addView(TextView(context))
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(ImageButton(context).apply { setImageResource(android.R.drawable.ic_menu_close_clear_cancel) })
            }
            // Read-only rows are dimmed to half opacity.
            TYPE_READ_ONLY -> TextView(context).apply { alpha = 0.5f }
            else -> View(context).apply {
                setBackgroundColor(Color.LTGRAY)
                minimumHeight = padding * 3
            }
        }
        view.setPadding(padding, padding, padding, padding)
        // Full width in the list, with height fitted to the content.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return CellHolder(view)
    }

    override fun onBindViewHolder(holder: CellHolder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is OptionSwitchCellItem -> {
                val data = item.optionSwitchCellData
                // SwitchCompat and CheckBox are both CompoundButtons, so one cast serves both
                // switch row types.
                val button = view as android.widget.CompoundButton
                // Clears the listener left by a previous binding first, so setting isChecked on a
                // recycled view does not report a change against this row's data.
                button.setOnCheckedChangeListener(null)
                button.text = data.title
                button.isChecked = data.isEnabled
                button.setOnCheckedChangeListener { _, checked ->
                    data.isEnabled = checked
                    if (data.checkBox) onCheckBoxChange?.invoke(data, checked) else onSwitchChange?.invoke(data, checked)
                }
            }
            is OptionButtonCellItem -> {
                val data = item.optionButtonCellData
                val row = view as LinearLayout
                val texts = row.getChildAt(0) as LinearLayout
                (texts.getChildAt(0) as TextView).text = data.title
                (texts.getChildAt(1) as TextView).text = data.selectedSelection?.label ?: data.description
                val clear = row.getChildAt(1)
                clear.visibility = if (data.selectedSelection != null) View.VISIBLE else View.GONE
                clear.setOnClickListener { buttonCellButtonClickListener?.invoke(data) }
                row.setOnClickListener { buttonCellItemClickListener?.invoke(data) }
            }
            is OptionReadOnlyCellItem -> {
                val data = item.optionButtonCellData
                (view as TextView).text = listOfNotNull(data.title, data.selectedSelection?.label).joinToString(": ")
                view.setOnClickListener { readOnlyClickListener?.invoke(data) }
            }
            // Shimmer rows carry no data to bind.
            RideOptionShimmerCellItem -> Unit
        }
    }

    class CellHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val TYPE_SWITCH = 0
        const val TYPE_CHECKBOX = 1
        const val TYPE_BUTTON = 2
        const val TYPE_READ_ONLY = 3
        const val TYPE_SHIMMER = 4
    }
}
