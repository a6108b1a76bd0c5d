/*
 * Shows a list of transactions with a loading indicator, an empty placeholder and a contact
 * support button that shrinks and extends while the list scrolls. bind stores the binding and
 * wires the toolbar title, back button, its accessibility label and the support button to
 * TransactionHistoryClickListener instances that keep a reference to this view. setupRecyclerView
 * then fills the list from a given List<Transaction>. The show and hide methods and displayError
 * are called by whoever holds this view. Every method that touches a view, except displayError,
 * goes through nonNullBinding, so it works only between bind and unBind.
 */
package cab.tallano.payment.impl.unit.paymentManagement.transactions

import text.UiText

import extensions.getString
import extensions.gone
import extensions.visible

import app.galdeto.passenger.R

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.passenger.data.models.Transaction

import databinding.TransactionHistoryBinding

import adapters.TransactionListAdapter

import snackbar.SnappSnackbar

import transactions.TransactionHistoryClickListener
import transactions.TransactionHistoryPresenter

internal class TransactionHistoryView : ConstraintLayout, BaseViewWithBinding<TransactionHistoryPresenter, TransactionHistoryBinding> {
    constructor(context: Context) : this(context, null)
    /**
     * A defStyleAttr of 0 means no default style attribute is looked up, so both shorter
     * constructors chain to the three-argument one with DEFAULT_VALUE.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_VALUE)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var binding: TransactionHistoryBinding? = null
    /**
     * Throws NullPointerException when read before bind or after unBind. transactionsRecycler
     * reads through it as well.
     */
    private val nonNullBinding get() = binding!!
    private val transactionsRecycler: RecyclerView
        get() = nonNullBinding.viewCreditRv

    internal var presenter: TransactionHistoryPresenter? = null

    override fun bind(binding: TransactionHistoryBinding?) {
        this.binding = binding
        nonNullBinding.toolbar.apply {
            title = getString(R.string.payment_transactions_title, "")
            setNavigationOnClickListener(TransactionHistoryClickListener(this@TransactionHistoryView, 0))

            // set content description for toolbar's back button.
            navigationIconButton?.contentDescription =
                context.getString(R.string.payment_transactions_action_prev_page_content_description)
        }

        nonNullBinding.supportButton.setOnClickListener(TransactionHistoryClickListener(this, 1))
    }

    override fun unBind() {
        binding = null
    }

    override fun setPresenter(presenter: TransactionHistoryPresenter?) {
        this.presenter = presenter
    }

    /**
     * Each call installs a new layout manager and adapter over transactionList and adds one more
     * scroll listener to the recycler.
     */
    fun setupRecyclerView(transactionList: List<Transaction>) {
        val layoutManager = LinearLayoutManager(context)
        transactionsRecycler.layoutManager = layoutManager
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself on updates.
        transactionsRecycler.setHasFixedSize(true)

        // creates an adapter to manage the elements of recyclerView
        transactionsRecycler.adapter = TransactionListAdapter(transactionList)

        transactionsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Shrink the support button while scrolling down, extend it again once the top item is fully visible.
                if (dy > 0) {
                    nonNullBinding.supportButton.shrink()
                    return
                }
                // This check runs when dy is zero or negative. For example, dy = -5 with item 0
                // fully shown extends the button, and dy = -5 with item 3 first leaves it as it
                // is. A dy of 12 already shrank it above.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    nonNullBinding.supportButton.extend()
                }
            }
        })
    }

    /**
     * Exposes the support button to callers as a plain View.
     */
    fun getContactSupportFab(): View {
        return nonNullBinding.supportButton
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Loading, empty view, recycler and support button are toggled by separate calls, so the
     * caller decides which combination is visible.
     */
    fun showLoading() {
        nonNullBinding.loadingView.visible()
    }

    fun hideLoading() {
        nonNullBinding.loadingView.gone()
    }

    fun showSupportButton() {
        nonNullBinding.supportButton.visible()
    }

    fun showEmptyView() {
        nonNullBinding.emptyPlaceHolderComponentGroup.visible()
    }

    fun hideEmptyView() {
        nonNullBinding.emptyPlaceHolderComponentGroup.gone()
    }

    fun showRecycler() {
        transactionsRecycler.visible()
    }

    fun hideRecycler() {
        transactionsRecycler.gone()
    }

    /**
     * Shows the message at the top with an okay action that dismisses it. The snackbar type is
     * passed as the raw value 2, not as a named constant.
     */
    fun displayError(message: UiText) {
        SnappSnackbar.make(
            this,
            message.getText(context),
            8000
        ).setGravity(
            Gravity.TOP
        ).setType(
            2
        ).setPrimaryAction(
            R.string.okay
        ) {
            it.dismiss()
        }.show()
    }
}
