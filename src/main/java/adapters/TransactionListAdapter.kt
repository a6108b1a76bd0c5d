/*
 * Shows credit transactions from a fixed list using the inflated transaction item layout, with
 * title, date and amount. The amount is shown through toString without formatting.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import cab.tallano.passenger.data.models.Transaction

/** Rows of the credit transactions: title, date and signed amount. */
class TransactionListAdapter(private val transactions: List<Transaction>) :
    RecyclerView.Adapter<TransactionListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.item_transaction_title)
        val date: TextView = view.findViewById(R.id.item_transaction_date)
        val amount: TextView = view.findViewById(R.id.item_transaction_amount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_payment_transaction, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val transaction = transactions[position]
        holder.title.text = transaction.title
        // A null date leaves the field empty.
        holder.date.text = transaction.date
        holder.amount.text = transaction.amount.toString()
    }

    override fun getItemCount() = transactions.size
}
