/*
 * Shows favorite addresses as rows and reports row clicks to one optional listener. submit swaps
 * in a new list, and each bind fills a row from its FavoriteModel. Each bind also sets the row's
 * two click handlers, which pass the current position to itemClickListener. Clicks are dropped
 * while no listener is set.
 */
package cab.snapp.map.recurring.impl.unit.telrinix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import cab.snapp.passenger.data.models.FavoriteModel

/** Rows of the favorite addresses: the name and address of each; clicks report the row position. */
class AlriVioAdapter : RecyclerView.Adapter<AlriVioAdapter.ViewHolder>() {
    var itemClickListener: AlriVioClickListener? = null
    private val items = ArrayList<FavoriteModel>()

    /**
     * Replaces the whole list, so each submit redraws every row. The caller's elements are copied
     * into items, so later adds or removals on the caller's list don't show until the next submit.
     */
    fun submit(favorites: List<FavoriteModel>) {
        items.clear()
        items.addAll(favorites)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_alri_vio, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val favorite = items[position]
        holder.name.text = favorite.name
        // The formatted address is shown first. The detail text is used only when formattedAddress
        // or its text is null. For example, with formatted null and detail "Gate 2", the row shows
        // "Gate 2".
        holder.address.text = favorite.formattedAddress?.formattedAddress ?: favorite.detailAddress
        // bindingAdapterPosition is read at click time, so a row that moved since binding reports
        // its current position. It can be RecyclerView.NO_POSITION (-1) while the row is being
        // removed.
        holder.itemView.setOnClickListener { itemClickListener?.onContentClick(holder.bindingAdapterPosition) }
        holder.action.setOnClickListener { itemClickListener?.onActionButtonClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.item_alri_vio_name)
        val address: TextView = view.findViewById(R.id.item_alri_vio_address)
        val action: View = view.findViewById(R.id.item_alri_vio_action)
    }
}
