/*
 * Lists the credit transactions a ticket can refer to. Each row is a vertical pair of texts built
 * in code: the title, then the amount and date. Taps are emitted into a shared flow from the
 * lifecycle scope of whichever owner hosts the row.
 */
package adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cab.tallano.passenger.data.models.Transaction
import events.TransactionItemClickEvent
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** The credit transactions to pick one for a ticket: title, amount and date; a tap goes to [clicks]. */
class TransactionListAdapter(
    private val transactions: List<Transaction>,
    private val clicks: MutableSharedFlow<TransactionItemClickEvent>,
) : RecyclerView.Adapter<TransactionListAdapter.Holder>() {

    class Holder(val title: TextView, val caption: TextView, row: LinearLayout) : RecyclerView.ViewHolder(row)

    override fun getItemCount() = transactions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Padding values are raw pixels, not density-scaled.
            setPadding(32, 24, 32, 24)
        }
        // Title is added first and caption second, which sets their vertical order.
        return Holder(TextView(parent.context).also(row::addView), TextView(parent.context).also(row::addView), row)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val transaction = transactions[position]
        holder.title.text = transaction.title
        // Two spaces separate amount and date; a null date leaves only the amount and the spaces.
        holder.caption.text = "${transaction.amount}  ${transaction.date.orEmpty()}"
        holder.itemView.setOnClickListener { row ->
            row.findViewTreeLifecycleOwner()?.lifecycleScope?.launch { clicks.emit(TransactionItemClickEvent(transaction)) }
        }
    }
}
