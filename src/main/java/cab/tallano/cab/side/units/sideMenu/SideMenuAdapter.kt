/*
 * The ListAdapter diffs each submitted list with DIFF and binds every SideMenuItem to a row
 * showing its title and an optional subtitle. A click passes the item that was bound to the row to
 * the handler.
 */
package cab.tallano.cab.side.units.sideMenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R

/** The rows of the cab side menu; a click hands the row to the handler. */
class SideMenuAdapter(private val clickHandler: ItemClickHandler<SideMenuItem>) :
    ListAdapter<SideMenuItem, SideMenuAdapter.RowHolder>(DIFF) {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views are looked up once per holder, not on every bind.
         */
        val title: TextView = view.findViewById(R.id.side_menu_item_title)
        val subtitle: TextView = view.findViewById(R.id.side_menu_item_subtitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_side_menu, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = getItem(position)
        holder.title.setText(item.title)
        holder.subtitle.text = item.subtitle
        // The subtitle is hidden when null or empty, so the row shows only the title.
        holder.subtitle.visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The listener is replaced on every bind, so a recycled row reports its current item.
        holder.itemView.setOnClickListener { clickHandler.onItemClick(item) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<SideMenuItem>() {
            // Rows are matched by type, so two items with the same type count as one row for
            // diffing. Content is compared with equals.
            override fun areItemsTheSame(old: SideMenuItem, new: SideMenuItem) = old.type == new.type
            override fun areContentsTheSame(old: SideMenuItem, new: SideMenuItem) = old == new
        }
    }
}
