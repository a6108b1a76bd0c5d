/*
 * Shows each badge as a row with one title and calls onClick with the bound badge when that row is
 * tapped. The badge list is taken at construction and read by position and size only.
 */
package profileunit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import cab.snapp.cab.side.data.profile.Badge

/** The passenger's badges in a row; a tap hands the badge to [onClick]. */
class BadgesAdapter(private val badges: List<Badge>, private val onClick: (Badge) -> Unit) :
    RecyclerView.Adapter<BadgesAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.item_badge_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_profile_badge, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val badge = badges[position]
        // A badge without a title shows its name instead.
        holder.title.text = badge.title ?: badge.name
        // The listener is set again on every bind, so a recycled row reports the badge it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener { onClick(badge) }
    }

    override fun getItemCount(): Int = badges.size
}
