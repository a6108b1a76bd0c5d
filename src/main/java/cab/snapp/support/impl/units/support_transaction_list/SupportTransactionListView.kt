/*
 * Shows a support transaction list in a full-screen bottom sheet dialog. It switches between a
 * shimmer loading state, an empty state, an error state with retry, and a list. It sends toolbar
 * and retry clicks to the presenter. List item clicks are published on a shared flow that the
 * presenter side collects. View access goes through the binding set in bind and cleared in unBind.
 */
package cab.snapp.support.impl.units.support_transaction_list

import databinding.SupportTransactionListBinding
import transactionlist.SupportTransactionListPresenter
import extensions.gone
import extensions.visible
import events.TransactionItemClickEvent
import adapter.TransactionListAdapter
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cab.snapp.arch.protocol.BaseDialogViewWithBinding
import cab.tallano.passenger.data.models.Transaction
import cab.tallano.snappuikit.TallanoButton
import cab.snapp.snappuikit.shimmer.ShimmerConstraintLayout
import cab.snapp.snappuikit.toolbar.SnappToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SupportTransactionListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    BaseDialogViewWithBinding<SupportTransactionListPresenter, SupportTransactionListBinding> {

    /**
     * These getters resolve through requireBinding, so they only work between bind and unBind;
     * outside that window the !! throws.
     */
    private val recyclerView: RecyclerView
        get() = requireBinding.supportTransactionList
    private val loading: ShimmerConstraintLayout
        get() = requireBinding.supportTransactionListShimmer.root
    private val toolbar: SnappToolbar
        get() = requireBinding.supportTransactionListToolbar
    private val emptyListGroup: Group
        get() = requireBinding.emptyListGroup
    private val errorGroup: Group
        get() = requireBinding.errorGroup
    private val retryBtn: TallanoButton
        get() = requireBinding.retryButton
    /**
     * Has no replay, so a collector subscribed through onTransactionItemClick sees only the clicks
     * emitted after it starts collecting.
     */
    private val transactionItemClickFlow = MutableSharedFlow<TransactionItemClickEvent>()
    private lateinit var transactionAdapter: TransactionListAdapter

    private val requireBinding
        get() = binding!!

    private var binding: SupportTransactionListBinding? = null
    private var presenter: SupportTransactionListPresenter? = null

    fun hideLoading() = loading.gone()

    /**
     * Exposes a read-only view, so callers can collect clicks but cannot emit them.
     */
    fun onTransactionItemClick(): SharedFlow<TransactionItemClickEvent> {
        return transactionItemClickFlow.asSharedFlow()
    }

    /**
     * The cast throws ClassCastException for any dialog that is not a BottomSheetDialog. The peek
     * height and the view height are both set to the screen height, and the state is forced to
     * expanded, so the sheet opens full-screen.
     */
    override fun setupDialog(dialog: Dialog?, style: Int) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        context?.let {
            bottomSheetDialog.behavior.peekHeight = it.resources.displayMetrics.heightPixels
        }
        layoutParams = layoutParams?.apply {
            context?.let { height = it.resources.displayMetrics.heightPixels }
        }
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
    /**
     * Only makes the group visible; it does not hide the loading shimmer or the list, so callers
     * order the other calls themselves.
     */
    fun showEmptyList() = emptyListGroup.visible()

    fun showError() = errorGroup.visible()

    /**
     * Each call builds a new adapter and layout manager, but every adapter reuses the same click
     * flow, so existing collectors keep receiving clicks.
     */
    fun showList(transactions: List<Transaction>) {
        transactionAdapter = TransactionListAdapter(transactions, transactionItemClickFlow)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = transactionAdapter
    }

    fun showLoading() = loading.visible()

    /**
     * The binding must be stored first, because the toolbar and retryBtn getters read it.
     */
    override fun bind(binding: SupportTransactionListBinding) {
        this.binding = binding
        this.toolbar.setNavigationOnClickListener {
            presenter?.onToolbarNavigationClicked()
        }
        // Retry asks the presenter to reload and then hides the error group. If no presenter is
        // set yet, the error is still hidden but nothing reloads.
        this.retryBtn.setOnClickListener {
            presenter?.onGetTransactionData()
            errorGroup.gone()
        }
    }

    override fun setPresenter(presenter: SupportTransactionListPresenter) {
        this.presenter = presenter
    }

    /**
     * Clears only the binding; the presenter reference stays until it is replaced.
     */
    override fun unBind() {
        binding = null
    }
}
