/*
 * Shows a paged list of support tickets under a row of category filter chips, and switches between
 * a shimmer, the list, an empty state and an error state. Call bind first, since every view getter
 * goes through the binding. Call onInitialize before submitData and before any load state arrives,
 * because it creates the adapter. Category and ticket clicks are sent out as Observables for the
 * presenter to subscribe to. The paging adapter's load states, routed through handleLoadState,
 * decide which group is visible. unBind detaches the listener and drops the binding.
 */
package cab.tallano.support.impl.units.support_history

import androidx.paging.CombinedLoadStates
import support.TicketsAdapter
import support.TicketsLoadStateFooter
import databinding.SupportHistoryBinding
import extensions.getString
import extensions.gone
import extensions.visible
import io.reactivex.Observable
import cab.snapp.support.impl.data.api.Category
import cab.snapp.support.impl.data.api.SupportTicket
import presenter.SupportHistoryPresenter
import resources.R as ResourcesR
import app.galdeto.passenger.R
import snackbar.SnappSnackbar
import theme.ThemeColors
import io.reactivex.subjects.PublishSubject
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import cab.tallano.arch.protocol.BaseViewWithBinding
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.TimeUnit

class SupportHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_MODE
) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<SupportHistoryPresenter, SupportHistoryBinding> {
    private var presenter: SupportHistoryPresenter? = null
    private var binding: SupportHistoryBinding? = null
    /**
     * Throws if read before bind or after unBind. All the view getters below read through it.
     */
    private val requireBinding get() = binding!!

    private val chipGroup get() = requireBinding.categoryChipContainer
    private val emptyListGroup get() = requireBinding.emptyTicketListGroup
    private val errorGroup get() = requireBinding.errorGroup
    private val horizontalScrollView get() = requireBinding.categoryHsv
    private val loading get() = requireBinding.historyTicketsShimmer.parentView
    private val recyclerView get() = requireBinding.historyTicketsRecyclerView
    private val retryBtn get() = requireBinding.retryButton
    private val swipeRefresh get() = requireBinding.historyTicketsSwipeRefresh

    /**
     * Assigned in onInitialize. submitData, retryLoading and handleLoadState all fail if they run
     * before it is set.
     */
    private lateinit var adapter: TicketsAdapter
    /**
     * A PublishSubject only delivers clicks to subscribers that exist when the click happens;
     * nothing is replayed.
     */
    private val categoryClicks = PublishSubject.create<Category>()
    private val ticketClicks = PublishSubject.create<SupportTicket>()

    /**
     * Kept as one field so that unBind removes the same instance that onInitialize added.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { handleLoadState(this, it) }

    fun showRefreshing() {
        swipeRefresh.visible()
        swipeRefresh.isRefreshing = true
    }

    fun onCategoryClicked(): Observable<Category> {
        // hide() lets callers observe the clicks but not push their own.
        return categoryClicks.hide()
    }

    fun onInitialize(categories: Map<Int, Category>) {
        // The same ticketClicks subject is exposed through onTicketClicked.
        adapter = TicketsAdapter(false, ticketClicks)
        adapter.addLoadStateListener(loadStateListener)
        val adapterWithFooter = adapter.withLoadStateFooter(TicketsLoadStateFooter { adapter.retry() })

        recyclerView.adapter = adapterWithFooter
        recyclerView.layoutManager = LinearLayoutManager(context)
        // A pull-to-refresh goes through the presenter instead of calling adapter.refresh
        // directly.
        swipeRefresh.setOnRefreshListener { requestTickets(this) }

        setCategoryChips(categories)
    }

    private fun setCategoryChips(categories: Map<Int, Category>) {
        // Clears earlier chips so that a repeated call does not duplicate them. With an empty map,
        // no chips are shown at all, not even "all".
        chipGroup.removeAllViews()
        if (categories.isEmpty()) return

        val allLabel = binding!!.root.getString(R.string.support_chip_all)
        // The leading "all" chip uses -1 as its category id
        val allCategory = Category(-1, allLabel)
        val allChip = Chip(binding!!.root.context)
        allChip.text = allCategory.title
        allChip.isCheckable = true
        allChip.isClickable = true
        allChip.isCheckedIconVisible = false
        allChip.isCloseIconVisible = false
        allChip.setOnClickListener {
            allChip.isChecked = true
            categoryClicks.onNext(allCategory)
        }
        chipGroup.addView(allChip)
        // Checked after it is added, so "all" starts as the selected filter.
        allChip.isChecked = true

        // Chips follow the map's iteration order; the Int keys are not used.
        categories.forEach {
            val chip = Chip(binding!!.root.context)
            chip.text = it.value.title
            chip.isCheckable = true
            chip.isClickable = true
            chip.isCheckedIconVisible = false
            chip.isCloseIconVisible = false
            // The icon arrives asynchronously, and ChipIconTarget sets it on the chip.
            Glide.with(binding!!.root.context)
                .asDrawable()
                .load(it.value.iconUrl)
                .into(ChipIconTarget(chip))
            chip.setTextColor(ThemeColors.getColor(binding!!.root, ResourcesR.attr.colorOnSurface))
            // Clicking a chip that is already checked emits its category again.
            chip.setOnClickListener { _ ->
                chip.isChecked = true
                categoryClicks.onNext(it.value)
            }
            chipGroup.addView(chip)
        }
    }

    /**
     * Lets the first click through and drops any further clicks for 400 ms. Clicks at 0, 150 and
     * 500 ms emit at 0 and 500.
     */
    fun onTicketClicked(): Observable<SupportTicket> = ticketClicks.hide().throttleFirst(400, TimeUnit.MILLISECONDS)

    fun submitData(tickets: PagingData<SupportTicket>) {
        // If the view has no lifecycle owner yet, the data is not submitted.
        findViewTreeLifecycleOwner()?.lifecycle?.let {
            adapter.submitData(it, tickets)
        }
    }

    override fun unBind() {
        // unBind may run before onInitialize, when the adapter is still unset.
        if (::adapter.isInitialized) {
            adapter.removeLoadStateListener(loadStateListener)
        }
        binding = null
    }

    override fun bind(supportChatBinding: SupportHistoryBinding) {
        binding = supportChatBinding
        // The shimmer stays until a refresh finishes with NotLoading or an error.
        loading.visible()
        retryBtn.setOnClickListener { retryLoading(this) }
    }

    override fun setPresenter(supportHistoryPresenter: SupportHistoryPresenter) {
        presenter = supportHistoryPresenter
    }

    companion object {
        const val DEFAULT_MODE = 0

        private fun retryLoading(view: SupportHistoryView) = with(view) {
            // The animation is stopped only in the empty-list error path of handleLoadState.
            retryBtn.startAnimating()
            adapter.retry()
        }

        private fun requestTickets(view: SupportHistoryView) {
            // Does nothing if no presenter has been set.
            view.presenter?.getTickets()
        }

        private fun handleLoadState(view: SupportHistoryView, loadState: CombinedLoadStates) = with(view) {
            // During the first load, with no items, the shimmer stays and the swipe spinner is not
            // shown.
            if (loadState.source.refresh is LoadState.Loading || loadState.refresh is LoadState.Loading) {
                if (adapter.itemCount != 0) showRefreshing()
            } else if (loadState.source.refresh is LoadState.NotLoading) {
                loading.gone()
                if (swipeRefresh.isRefreshing) swipeRefresh.isRefreshing = false
                horizontalScrollView.visible()
                errorGroup.gone()
                if (adapter.itemCount == 0) {
                    // If the list is empty but more pages may still come, the visibility of the
                    // list and empty views is left unchanged.
                    if (loadState.append.endOfPaginationReached) {
                        recyclerView.gone()
                        swipeRefresh.gone()
                        emptyListGroup.visible()
                    }
                } else {
                    recyclerView.visible()
                    swipeRefresh.visible()
                    emptyListGroup.gone()
                }
            } else if (loadState.refresh is LoadState.Error || loadState.prepend is LoadState.Error || loadState.append is LoadState.Error) {
                if (swipeRefresh.isRefreshing) swipeRefresh.isRefreshing = false
                loading.gone()
                // With no items, the full error group with its retry button is shown. Otherwise a
                // top snackbar offers a retry and keeps the existing list.
                if (adapter.itemCount == 0) {
                    retryBtn.stopAnimating()
                    errorGroup.visible()
                    recyclerView.visible()
                    swipeRefresh.visible()
                    emptyListGroup.gone()
                } else {
                    SnappSnackbar.make(
                        this,
                        getString(R.string.support_check_internet_connection),
                        Snackbar.LENGTH_LONG
                    )
                        .setType(SnappSnackbar.TYPE_ERROR)
                        .setGravity(Gravity.TOP)
                        .setPrimaryAction(getString(R.string.support_retry)) { retryLoading(this) }
                        .show()
                }
            }
        }
    }
}
