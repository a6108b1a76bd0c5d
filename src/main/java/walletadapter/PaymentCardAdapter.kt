/*
 * A RecyclerView list adapter for payment cards: each row shows the card's title and a marker for
 * the default card, and a tap hands that card to the callback. DiffUtil matches rows by card id
 * and rebinds a matched row when its card is no longer equal.
 */
package walletadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import paymentmodel.PaymentCard

/** The wallet's cards; a tap hands the card on. */
internal class PaymentCardAdapter(private val onClick: (PaymentCard) -> Unit) :
    ListAdapter<PaymentCard, PaymentCardAdapter.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.item_payment_card_title)
        val default: View = view.findViewById(R.id.item_payment_card_default)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_payment_card, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = getItem(position)
        holder.title.text = card.title
        // GONE, not INVISIBLE, so a non-default row leaves no space for the marker.
        holder.default.visibility = if (card.isDefault) View.VISIBLE else View.GONE
        // Sends the card bound at this time.
        holder.itemView.setOnClickListener { onClick(card) }
    }

    private object Diff : DiffUtil.ItemCallback<PaymentCard>() {
        override fun areItemsTheSame(a: PaymentCard, b: PaymentCard) = a.id == b.id
        override fun areContentsTheSame(a: PaymentCard, b: PaymentCard) = a == b
    }
}
