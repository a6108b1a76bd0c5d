/*
 * Holds the order center's two lists. The category adapter keeps a single selected index and
 * reports a new pick. The orders adapter appends pages of orders and can replace one by id. After
 * the orders it shows at most one footer: loading, try again or the lifter. The footer occupies
 * the last position whenever it is set. Both adapters build their rows in code, and orders and
 * footer share one row layout of a text over a button.
 */
package adapters

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import model.CategoryItem
import model.Order
import model.OrderItem
import ordercenter.OrderCenterViewContract

/** The order center's filters as a row of chips; a tap on another one selects it. */
class CategoriesAdapter(private val onSelected: (CategoryItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<CategoryItem>()
    /**
     * The index of the highlighted chip, starting at 0. Loading new items does not reset it.
     */
    private var selected = 0

    fun addItems(categories: List<CategoryItem>) {
        items.clear()
        items.addAll(categories)
        notifyDataSetChanged()
    }

    fun setSelectedIndex(index: Int) {
        selected = index
        // Rebinds every chip so the previous selection loses its selected state.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply {
        setPadding(24, 12, 24, 12)
        setTextColor(android.graphics.Color.BLACK)
    }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = holder.itemView as TextView
        text.text = items[position].title
        text.isSelected = position == selected
        text.setOnClickListener {
            // The position is read at tap time so it is current. Taps on a row being removed, or
            // on the chip already selected, are ignored.
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION || at == selected) return@setOnClickListener
            setSelectedIndex(at)
            onSelected(items[at])
        }
    }
}

/**
 * The orders, a card each (title, status line, call to action when reordering is on), then at most
 * one footer: loading, try again, or the lifter back to the top.
 */
class OrdersAdapter(private val contract: OrderCenterViewContract) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The footer kinds; their ordinals also derive the footer's item id.
     */
    private enum class Footer { LOADING, TRY_AGAIN, LIFTER }

    private val orders = ArrayList<Order>()
    private var footer: Footer? = null
    private var ctaVisible = true

    /**
     * Appends a page. The insert range starts at the old size, so an existing footer moves below
     * the new rows.
     */
    fun addAll(items: List<Order>) {
        val start = orders.size
        orders.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    /**
     * Replaces the first order with a matching id. An id that is not listed is ignored.
     */
    fun update(orderItem: OrderItem) {
        val index = orders.indexOfFirst { it.id == orderItem.id }
        if (index >= 0) {
            orders[index] = orderItem
            notifyItemChanged(index)
        }
    }

    /**
     * Clears the footer as well as the orders.
     */
    fun reset() {
        orders.clear()
        footer = null
        notifyDataSetChanged()
    }

    fun setCtaVisibility(visible: Boolean) {
        ctaVisible = visible
        notifyDataSetChanged()
    }

    private fun setFooter(value: Footer?) {
        footer = value
        notifyDataSetChanged()
    }

    fun addLoadingFooter() = setFooter(Footer.LOADING)
    fun addTryAgainFooter() = setFooter(Footer.TRY_AGAIN)
    fun addLifterFooter() = setFooter(Footer.LIFTER)
    fun removeFooter() = setFooter(null)

    /**
     * For example, 10 orders plus a footer gives 11 rows, with the footer at position 10.
     */
    override fun getItemCount() = orders.size + if (footer != null) 1 else 0

    /**
     * Footer ids are negative: LOADING is -1, TRY_AGAIN is -2 and LIFTER is -3. They cannot equal
     * a non-negative order id. The footer!! holds because positions past the orders only exist
     * while a footer is set.
     */
    override fun getItemId(position: Int): Long = if (position < orders.size) orders[position].id else -1L - footer!!.ordinal

    /**
     * Type 0 is an order and type 1 is the footer; both get the same row from onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = if (position < orders.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // Child 0 is the text and child 1 is the button; onBindViewHolder reads them by those
        // indexes.
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(context).apply { setTextColor(android.graphics.Color.BLACK) })
            addView(Button(context))
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as LinearLayout
        val text = row.getChildAt(0) as TextView
        val button = row.getChildAt(1) as Button
        if (position >= orders.size) {
            // The text and row click are reset because a recycled order row may be reused here.
            // Only LOADING then sets text.
            text.text = ""
            row.setOnClickListener(null)
            when (footer) {
                Footer.LOADING -> { text.setText(R.string.super_app_order_center_loading); button.visibility = android.view.View.GONE }
                Footer.TRY_AGAIN -> { button.setText(R.string.super_app_order_center_no_detail_snackbar_action); button.visibility = android.view.View.VISIBLE
                    button.setOnClickListener { contract.onLoadTryAgainClick() } }
                else -> { button.setText(R.string.super_app_order_center_lift_up); button.visibility = android.view.View.VISIBLE
                    button.setOnClickListener { contract.onBottomLifterClick() } }
            }
            return
        }
        // Reads each order as an OrderItem.
        val item = orders[position] as OrderItem
        text.text = item.title + "\n" + item.subtitle
        // The position is resolved at tap time, not bind time, so later inserts above the row do
        // not make it stale.
        row.setOnClickListener { contract.onOrderClick(item, holder.bindingAdapterPosition) }
        button.text = item.ctaTitle
        // The button is shown only when CTAs are enabled and the order has a CTA title.
        button.visibility = if (ctaVisible && item.ctaTitle != null) android.view.View.VISIBLE else android.view.View.GONE
        button.setOnClickListener { contract.onOrderCtaClick(item, holder.bindingAdapterPosition) }
    }
}
