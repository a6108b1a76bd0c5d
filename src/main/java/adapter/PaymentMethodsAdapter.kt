/*
 * Lists in-ride payment methods with a title, an optional caption and a radio mark for the
 * selected one. Taps go to onClick only while interaction is enabled. The flag is read at tap
 * time, so toggling it needs no rebind.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import model.PaymentMethodItem

/** The in-ride payment's methods; a tap hands the method on while interaction is enabled. */
class PaymentMethodsAdapter(private val onClick: (PaymentMethodItem) -> Unit) :
    ListAdapter<PaymentMethodItem, PaymentMethodsAdapter.Holder>(Diff) {

    /**
     * Not part of the list data, so changing it triggers no diff or redraw.
     */
    private var interactionEnabled = true

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.item_payment_method_title)
        val caption: TextView = view.findViewById(R.id.item_payment_method_caption)
        val selected: RadioButton = view.findViewById(R.id.item_payment_method_selected)
    }

    fun setInteractionEnabled(enabled: Boolean) {
        interactionEnabled = enabled
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_payment_method, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        holder.title.text = item.title.getText(context)
        holder.caption.text = item.caption?.getText(context)
        // A null caption hides the line so no empty gap remains.
        holder.caption.visibility = if (item.caption == null) View.GONE else View.VISIBLE
        holder.selected.isChecked = item.isSelected
        // The check happens when the tap occurs, so a tap during a disabled period is dropped
        // rather than queued.
        holder.itemView.setOnClickListener { if (interactionEnabled) onClick(item) }
    }

    private object Diff : DiffUtil.ItemCallback<PaymentMethodItem>() {
        /**
         * A method is identified by its type and provider together, so two entries of one type
         * with different providers stay distinct rows.
         */
        override fun areItemsTheSame(a: PaymentMethodItem, b: PaymentMethodItem) = a.type == b.type && a.provider == b.provider
        override fun areContentsTheSame(a: PaymentMethodItem, b: PaymentMethodItem) = a == b
    }
}
