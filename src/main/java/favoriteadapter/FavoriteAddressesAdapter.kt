package favoriteadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import cab.snapp.passenger.data.models.FavoriteModel

/** Rows of the favorite addresses being sorted; the list itself is reordered by the drag. */
class FavoriteAddressesAdapter(private val items: MutableList<FavoriteModel>) : RecyclerView.Adapter<ItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_alri_vio, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
