/*
 * Binds a favorite to the sort row's two text views and reads the displayed name back.
 */
package favoriteadapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import cab.snapp.passenger.data.models.FavoriteModel

/** One favorite address in the sort list: its name and address. */
class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val name: TextView = view.findViewById(R.id.item_alri_vio_name)
    private val address: TextView = view.findViewById(R.id.item_alri_vio_address)

    fun bind(favorite: FavoriteModel) {
        name.text = favorite.name
        // When formattedAddress or its text is null, the saved detail address is shown instead.
        address.text = favorite.formattedAddress?.formattedAddress ?: favorite.detailAddress
        // The name also serves as the row's content description for screen readers.
        itemView.contentDescription = favorite.name
    }

    fun getItemName(): String = name.text.toString()
}
