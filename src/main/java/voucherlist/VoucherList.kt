/*
 * Declares what a voucher list view offers and what its presenter does on a tap, then implements
 * that list on a RecyclerView. VoucherScrollListener keeps its own copy of the items, binds each
 * as one text row, and records the furthest row position seen so far in maxReached.
 * initVouchersRecyclerView has to run first: it installs the adapter and the linear layout manager
 * that updatePageContent reads.
 */
package voucherlist

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import com.google.android.material.snackbar.Snackbar
import model.VoucherItem
import snackbar.SnappSnackbar

/** What a promotion-center voucher list shows; [VoucherScrollListener] is the shared implementation. */
interface DefaultVoucherListView {
    fun setPresenter(presenter: VoucherListPresenter)
    fun initVouchersRecyclerView()
    fun setSelectedCategory(catId: Long)
    fun showSuccessfulCopySnackBar()
    fun animateVentureRedirectView(position: Int)
    fun showVouchersList(items: List<VoucherItem>)
    fun maxReachedVoucher(): Int
    fun resetMaxReachedVouchers()
    fun updatePageContent()
    fun removeAllVouchersItems()
}

/** The presenter side of a voucher list: what a tapped voucher does. */
abstract class VoucherListPresenter : cab.tallano.arch.protocol.BasePresenter() {
    abstract fun onVoucherClicked(item: VoucherItem)
}

/**
 * Shows the vouchers in the recycler view (a row each: title, body, code; a tap goes to the
 * presenter) and keeps the furthest row the passenger has reached.
 */
class VoucherScrollListener(
    private val listView: DefaultVoucherListView,
    private val voucherCenterRecyclerViewVouchers: RecyclerView,
) : DefaultVoucherListView {
    /**
     * Set through setPresenter; until then row taps do nothing.
     */
    private var presenter: VoucherListPresenter? = null
    private val items = ArrayList<VoucherItem>()
    /**
     * -1 means nothing reached yet, since row positions start at 0.
     */
    private var maxReached = -1
    var selectedCategory = 0L
        private set

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size
        // Each row is a plain black TextView built in code, as wide as the list and as tall as its
        // text.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            TextView(parent.context).apply {
                setTextColor(android.graphics.Color.BLACK)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).text = listOfNotNull(item.title, item.body, item.code).joinToString("\n")
            holder.itemView.setOnClickListener { presenter?.onVoucherClicked(item) }
        }
    }

    override fun setPresenter(presenter: VoucherListPresenter) {
        this.presenter = presenter
    }

    override fun initVouchersRecyclerView() {
        voucherCenterRecyclerViewVouchers.layoutManager = LinearLayoutManager(voucherCenterRecyclerViewVouchers.context)
        voucherCenterRecyclerViewVouchers.adapter = adapter
    }

    override fun setSelectedCategory(catId: Long) {
        selectedCategory = catId
    }

    override fun showSuccessfulCopySnackBar() {
        SnappSnackbar.make(voucherCenterRecyclerViewVouchers, R.string.copy_message, Snackbar.LENGTH_LONG).setType(SnappSnackbar.TYPE_SUCCESS).show()
    }

    override fun animateVentureRedirectView(position: Int) {
        voucherCenterRecyclerViewVouchers.smoothScrollToPosition(position)
    }

    override fun showVouchersList(items: List<VoucherItem>) {
        this.items.clear()
        this.items.addAll(items)
        // Redraws the whole list, then records the rows visible now.
        adapter.notifyDataSetChanged()
        updatePageContent()
    }

    override fun maxReachedVoucher() = maxReached

    override fun resetMaxReachedVouchers() {
        maxReached = -1
    }

    override fun updatePageContent() {
        // Without a LinearLayoutManager nothing is recorded; with no visible row the position is
        // -1, which never exceeds the start value.
        val last = (voucherCenterRecyclerViewVouchers.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
        // The value only grows: reaching row 7, then scrolling back to row 3, keeps 7 until a
        // reset.
        if (last > maxReached) maxReached = last
    }

    override fun removeAllVouchersItems() {
        items.clear()
        adapter.notifyDataSetChanged()
        // Emptying the list also sets the reach back to -1.
        resetMaxReachedVouchers()
    }
}
