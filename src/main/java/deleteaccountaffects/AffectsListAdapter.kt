/*
 * Shows a fixed list of strings, one row for each, reusing the item_side_menu layout and putting
 * each string into its title text.
 */
package deleteaccountaffects

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R

/** The lines of what deleting the account costs (also the deletion result's lines). */
class AffectsListAdapter(private val items: List<String>) : RecyclerView.Adapter<AffectsListAdapter.Row>() {
    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.side_menu_item_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_side_menu, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        // This adapter never changes its list, so position always indexes a valid item; an empty
        // list shows no rows.
        holder.title.text = items[position]
    }
}
