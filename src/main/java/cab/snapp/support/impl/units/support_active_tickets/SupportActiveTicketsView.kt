/*
 * Shows a paginated list of support tickets under a row of category filter chips, and turns paging
 * load states into shimmer, list, empty and error displays. Tickets flow in through submitData
 * into the paging adapter, whose load-state callbacks drive updateLoadState. Chip and ticket
 * clicks leave through two subjects that are exposed as read-only observables, and
 * swipe-to-refresh asks the presenter for tickets again. Every UI accessor reads the binding, so
 * bind must come before onInitialize, and unBind detaches the load listener before the binding is
 * dropped.
 */
package cab.snapp.support.impl.units.support_active_tickets

import resources.R
import cab.snapp.support.impl.data.api.Category
import cab.snapp.support.impl.data.api.SupportTicket
import support.TicketsAdapter
import support.TicketsLoadStateFooter
import supportbinding.SupportActiveTicketsBinding
import activetickets.SupportActiveTicketsPresenter
import snackbar.TallanoSnackbar
import snackbar.SnappSnackbar
import extensions.getString
import extensions.gone
import extensions.visible
import io.reactivex.Observable
import theme.ThemeColors
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.TallanoButton
import cab.snapp.snappuikit.shimmer.ShimmerConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.snackbar.Snackbar
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Displays the Active Tickets screen, including a filter chip row and paginated ticket list.
 *
 * This view has multiple lifecycle stages:
 * - **Initialization**: Set up adapter, RecyclerView, SwipeRefreshLayout and category chips.
 * - **Binding**: Attach the view to a new binding instance, and initialize shimmer and action buttons.
 * - **Unbinding**: Detach the view from the binding.
 *
 * Paging data is submitted with the lifecycle of the view tree's lifecycle owner.
 */
class SupportActiveTicketsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<SupportActiveTicketsPresenter, SupportActiveTicketsBinding> {


    /**
     * Fed by the click listeners of every chip built in setCategoryChips, including the synthetic
     * "all" chip.
     */
    private val categoryClickSubject: PublishSubject<Category> = PublishSubject.create()
    /**
     * hide() exposes only the Observable side, so subscribers cannot push categories into the
     * subject.
     */
    fun onCategoryClicked(): Observable<Category> = categoryClickSubject.hide()

    /**
     * This subject is handed to the adapter at construction, so ticket clicks come from the
     * adapter's rows rather than from this class.
     */
    private val ticketClickSubject: PublishSubject<SupportTicket> = PublishSubject.create()

    /**
     * Emits ticket clicks, throttled to ignore repeated clicks within 400 ms.
     */
    fun onTicketClicked(): Observable<SupportTicket> =
        ticketClickSubject
            .hide()
            .throttleFirst(400, TimeUnit.MILLISECONDS)

    /**
     * Null before bind and after unBind.
     */
    private var binding: SupportActiveTicketsBinding? = null
    /**
     * Throws a NullPointerException if read while unbound, and every UI getter below goes through
     * it.
     */
    private val requireBinding: SupportActiveTicketsBinding
        get() = binding!!

    /**
     * Stays null until setPresenter is called, so refreshTickets does nothing before then.
     */
    private var presenter: SupportActiveTicketsPresenter? = null

    /**
     * Created once per view instance and kept across bind and unBind, so its paged data outlives a
     * binding.
     */
    private val ticketAdapter: TicketsAdapter = TicketsAdapter(true, ticketClickSubject)



    ///////////////////////////////////////////////////////////////////////////
    // UI ELEMENTS
    ///////////////////////////////////////////////////////////////////////////
    private val chipGroup: ChipGroup
        get() = requireBinding.categoryChipContainer

    private val swipeRefresh: SwipeRefreshLayout
        get() = requireBinding.activeTicketsSwipeRefresh

    private val recyclerView: RecyclerView
        get() = requireBinding.activeTicketsRecyclerView

    private val loading: ShimmerConstraintLayout
        get() = requireBinding.activeTicketsShimmer.parentView

    private val emptyListGroup: Group
        get() = requireBinding.emptyTicketListGroup

    private val retryBtn: TallanoButton
        get() = requireBinding.retryButton

    private val horizontalScrollView: HorizontalScrollView
        get() = requireBinding.categoryHsv


    private val errorGroup: Group
        get() = requireBinding.errorGroup



    ///////////////////////////////////////////////////////////////////////////
    // BINDING LIFECYCLE
    ///////////////////////////////////////////////////////////////////////////


    override fun bind(binding: SupportActiveTicketsBinding) {
        // The binding is stored first because the accessors on the next lines read it.
        this.binding = binding
        // The shimmer stays visible until updateLoadState sees a finished or failed load and hides
        // it.
        loading.visible()
        retryBtn.setOnClickListener {
            retryLoading()

        }

    }
    override fun unBind() {
        // The listener is held in a field so this removal gets the same instance that onInitialize
        // added. It is removed before the binding is cleared so that no later callback touches
        // views through a null binding. Only onInitialize adds it back, so after a rebind
        // onInitialize must run again for load states to reach the view.
        ticketAdapter.removeLoadStateListener(loadStateListener)
        binding = null
    }




    ///////////////////////////////////////////////////////////////////////////
    // LOAD STATE LISTENER
    ///////////////////////////////////////////////////////////////////////////

    private val loadStateListener: (CombinedLoadStates) -> Unit = { updateLoadState(it) }

    /**
     * The branches are checked in order, so when source.refresh is NotLoading the first branch
     * wins even if append reports an error. A state that is still Loading with no error matches
     * neither branch, and the current views stay as they are.
     */
    private fun updateLoadState(loadState: CombinedLoadStates) {
        when {
            loadState.source.refresh is LoadState.NotLoading -> {
                loading.gone()
                hideRefreshing()
                horizontalScrollView.visible()
                errorGroup.gone()

                // Example: a refresh that finishes with 0 items and endOfPaginationReached shows
                // the empty group; with 0 items and more pages expected, neither case applies and
                // visibility is left unchanged.
                val count = ticketAdapter.itemCount
                when {
                    count != 0 -> {
                        recyclerView.visible()
                        swipeRefresh.visible()
                        emptyListGroup.gone()
                    }
                    loadState.append.endOfPaginationReached -> {
                        recyclerView.gone()
                        swipeRefresh.gone()
                        emptyListGroup.visible()

                    }
                }
            }

            loadState.refresh is LoadState.Error
                || loadState.prepend is LoadState.Error
                || loadState.append is LoadState.Error -> {
                    hideRefreshing()
                    loading.gone()
                    // With no items, the full error group replaces the list and the retry button's
                    // animation from retryLoading is stopped. With items already shown, the list
                    // is kept and a top snackbar offers the same retry.
                    when (ticketAdapter.itemCount) {
                        0-> {
                            retryBtn.stopAnimating()
                            errorGroup.visible()
                            recyclerView.visible()
                            swipeRefresh.visible()
                            emptyListGroup.gone()

                        }
                        else -> {
                            TallanoSnackbar.make(
                                this@SupportActiveTicketsView,
                                getString(R.string.support_check_internet_connection),
                                Snackbar.LENGTH_LONG
                            )
                                .setType(SnappSnackbar.TYPE_ERROR)
                                .setGravity(Gravity.TOP)
                                .setPrimaryAction(getString(R.string.support_retry)) {
                                    retryLoading()
                                }
                                .show()
                        }
                    }
            }
        }
    }


    /**
     * Called by swipe-to-refresh; the safe call means nothing happens if no presenter is set yet.
     */
    private fun refreshTickets() {
        presenter?.getTickets()
    }
    /**
     * Starts the button animation that the zero-item error branch of updateLoadState stops, then
     * asks the paging adapter to repeat its failed loads.
     */
    private fun retryLoading() {
        retryBtn.startAnimating()
        ticketAdapter.retry()
    }



    /**
     * Clears existing chips first, so repeated calls rebuild the row instead of adding to it. An
     * empty map leaves the row empty, with no "all" chip. Example: three categories give four
     * chips, with the "all" chip first and checked. Map keys are ignored, and chips follow the
     * values' iteration order.
     */
    private fun setCategoryChips(categories: Map<Int, Category>) {
        chipGroup.removeAllViews()
        if (categories.isNotEmpty()) {
            // The -1 id marks the synthetic "all" category that is sent to subscribers when its
            // chip is clicked.
            val allXCategory = Category(-1, requireBinding.root.getString(R.string.support_chip_all))
            Chip(requireBinding.root.context).apply {
                this.text = allXCategory.title
                isCheckable = true
                isClickable = true
                isCheckedIconVisible = false
                isCloseIconVisible = false
                setOnClickListener {
                    isChecked = true
                    categoryClickSubject.onNext(allXCategory)
                }
            }.let {
                chipGroup.addView(it)
                // The chip is checked after it has been added to the group, so the row starts with
                // "all" selected.
                it.isChecked = true
            }

            categories.values.forEach { it ->
                Chip(requireBinding.root.context).apply {
                    text = it.title
                    isCheckable = true
                    isClickable = true
                    isCheckedIconVisible = false
                    isCloseIconVisible = false
                    // The icon loads asynchronously and is set on the chip only when it is ready.
                    // onLoadCleared is empty, so an icon that has already been set is left in
                    // place when the load is cleared.
                    Glide
                        .with(requireBinding.root.context)
                        .asDrawable()
                        .load(it.iconUrl)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                chipIcon = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    // The text colour is resolved from the theme attribute on the root view, so it
                    // follows the active theme.
                    setTextColor(ThemeColors.getColor(requireBinding.root, R.attr.colorOnSurface))
                    setOnClickListener { _ ->
                        isChecked = true
                        categoryClickSubject.onNext(it)
                    }
                }.let(chipGroup::addView)
            }
        }
    }
    fun showRefreshing() {
        // The container may have been hidden by the empty state, so it is made visible before the
        // spinner starts.
        swipeRefresh.visible()
        swipeRefresh.isRefreshing = true
    }

    fun hideRefreshing() {
        // The refreshing flag is cleared only when it is set, so calling this when no refresh is
        // running changes nothing.
        if (swipeRefresh.isRefreshing) {
            swipeRefresh.isRefreshing = false
        }
    }
    override fun setPresenter(presenter: SupportActiveTicketsPresenter) {
        this.presenter = presenter
    }
    ///////////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS
    ///////////////////////////////////////////////////////////////////////////

    fun onInitialize(categories: Map<Int, Category>) {
        // Needs an active binding, since the recycler view and the swipe layout are read through
        // requireBinding.
        ticketAdapter.addLoadStateListener(loadStateListener)
        // The footer shows the append load state below the list, and its retry callback repeats
        // failed loads.
        recyclerView.adapter = ticketAdapter.withLoadStateFooter(
            TicketsLoadStateFooter {
                ticketAdapter.retry()
            }
        )
        recyclerView.layoutManager = LinearLayoutManager(context)
        swipeRefresh.setOnRefreshListener { refreshTickets() }
        setCategoryChips(categories)
    }

    fun submitData(tickets: PagingData<SupportTicket>) {
        hideRefreshing()
        // Without a view-tree lifecycle owner, for example before the view is attached, the data
        // is not submitted and nothing reports that.
        findViewTreeLifecycleOwner()?.lifecycle?.let {
            ticketAdapter.submitData(it, tickets)
        }
    }
}
