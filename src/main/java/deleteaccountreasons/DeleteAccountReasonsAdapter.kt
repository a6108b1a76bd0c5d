/*
 * Lists the reason titles in item_side_menu rows and passes the reason of a tapped row to the
 * callback its owner gave.
 */
package deleteaccountreasons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import deleteaccountmodels.DeleteAccountReasonItem

/** The reasons to delete the account; a click hands the reason on. */
class DeleteAccountReasonsAdapter(
    private val reasons: List<DeleteAccountReasonItem>,
    private val onClick: (DeleteAccountReasonItem) -> Unit,
) : RecyclerView.Adapter<DeleteAccountReasonsAdapter.Row>() {
    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.side_menu_item_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_side_menu, parent, false))

    override fun getItemCount() = reasons.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.title.text = reasons[position].title
        // The listener is set again on every bind and replaces the one for the row's earlier item,
        // so a recycled row hands on the reason it now shows.
        holder.itemView.setOnClickListener { onClick(reasons[position]) }
    }
}
