package cab.tallano.retention.promotionCenter.impl.units.promotionsList

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.retention.promotionCenter.impl.data.CategoryMode
import categories.VoucherCategoryAdapterFactory
import com.facebook.shimmer.ShimmerFrameLayout
import databinding.PromotionsListBinding
import extensions.gone
import extensions.visible
import helpers.CategoriesScrollTracker
import helpers.EmptyStateHelper
import androidx.core.view.children
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import models.PromotionItem
import models.VoucherCategory
import promotionslist.PromotionsAdapter
import promotionslist.PromotionsListAction
import promotionslist.PromotionsListPresenter
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * View implementation for the promotions list screen.
 *
 * This view manages the UI components of the promotions list, including the categories list,
 * campaign list, loading states, and empty states. It handles user interactions and
 * delegates them to the presenter.
 *
 * ## Key Features
 * - RecyclerView for the categories list and the campaign list
 * - Scroll listener on the categories list
 * - Empty state handling
 * - Loading states with shimmer animations
 * - Debounced promotion item clicks (500ms)
 *
 * ## UI State Management
 * - **Loading**: Shows shimmer effect on categories and promotions
 * - **Empty**: Shows empty state view
 * - **Content**: Displays promotions list and scrollable categories
 * - **Category Selectable**: Controls category selection state
 */
class PromotionsListView : ConstraintLayout, BaseViewWithBinding<PromotionsListPresenter, PromotionsListBinding> {
    /**
     * Constructor for programmatic view instantiation.
     */
    constructor(context: Context) : super(context)

    /**
     * Constructor for XML layout inflation.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Constructor for XML layout inflation with style attributes.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** View binding for accessing layout components */
    private var binding: PromotionsListBinding? = null

    /** Presenter instance for handling view logic */
    private lateinit var presenter: PromotionsListPresenter

    /** Adapter for categories */
    private lateinit var categoryAdapter: VoucherCategoryAdapterFactory

    /** Adapter for promotions list */
    private lateinit var promotionsAdapter: PromotionsAdapter

    /** Helper for managing empty state display */
    private lateinit var emptyStateHelper: EmptyStateHelper

    /** Disposables for managing RxJava subscriptions */
    private var disposables = CompositeDisposable()

    /** Scroll listener for the categories list */
    private val scrollListener = CategoriesScrollTracker(
        onCategoriesScrolled = {
            presenter.onScrollCategories()
        }
    )

    /**
     * Gets the non-null binding instance.
     */
    private val nonNullBinding: PromotionsListBinding
        get() = checkNotNull(binding)

    /**
     * Binds the view with the provided binding instance.
     * Initializes all UI components, adapters, and listeners.
     *
     * @param binding View binding instance
     */
    override fun bind(binding: PromotionsListBinding?) {
        // Must be assigned before any nonNullBinding read below, because nonNullBinding throws
        // IllegalStateException while binding is null.
        this.binding = binding
        val emptyStateView = nonNullBinding.emptyPromotionsListView
        emptyStateHelper = EmptyStateHelper(emptyStateView)
        // categoryAdapter is lateinit, so it has to be created here, before it is attached to the
        // RecyclerView.
        createCategoryAdapter()
        nonNullBinding.promotionsCategoryRecyclerview.apply {
            adapter = categoryAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The listener calls presenter on every scroll, so setPresenter must have run before
            // the user can scroll.
            addOnScrollListener(scrollListener)
        }
        promotionsAdapter = PromotionsAdapter(1)
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        // Debounce delivers a click only after 500 ms with no further click. A burst of taps
        // therefore yields one PromotionItemClicked for the last tapped item, on the main thread.
        promotionsAdapter.onItemsClickEvent.debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe {
            presenter.action(PromotionsListAction.PromotionItemClicked(it))
        }.also {
            // Kept in disposables so unBind stops click delivery.
            disposables.add(it)
        }
        nonNullBinding.promotionsCampaignsRecyclerview.apply {
            adapter = promotionsAdapter
            layoutManager = LinearLayoutManager(this@PromotionsListView.context, LinearLayoutManager.VERTICAL, false)
        }
        nonNullBinding.toolbar.setEndIconClickListener { presenter.onBackPressed() }
    }

    /**
     * Cleans up resources and disposes of subscriptions.
     */
    override fun unBind() {
        // After this, every method that goes through nonNullBinding throws until bind runs again.
        binding = null
        // The isDisposed check keeps a repeated unBind from disposing a second time.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Sets the presenter instance for this view.
     *
     * @param presenter The presenter to connect to this view
     */
    override fun setPresenter(presenter: PromotionsListPresenter?) {
        // Fails here on a null presenter, rather than later in a click or scroll callback.
        this.presenter = presenter!!
    }

    /**
     * Displays the list of available categories.
     * Updates the category adapter and then the maximum position reached in the categories list.
     *
     * @param categories List of categories to display
     * @param selectedPosition Initial position of the selected category
     */
    fun showCategories(categories: List<VoucherCategory>, selectedPosition: Int) {
        categoryAdapter.addItems(
            items = categories,
            selectedPosition = selectedPosition
        )
        // Posted so the max position is read after the new items are laid out. Read right away, it
        // would reflect the previous layout.
        nonNullBinding.promotionsCategoryRecyclerview.post {
            updateMaxPositionAfterScroll()
        }
    }

    /**
     * Submits a new list of promotion campaigns to display.
     * Updates the promotions adapter and scrolls to top.
     *
     * @param promotions List of promotion campaigns to display
     */
    fun submitPromotionsList(promotions: List<PromotionItem>) {
        promotionsAdapter.submitList(promotions)
        // Posted so the scroll to 0 runs on a later main-thread pass, after the list has been
        // handed to the adapter.
        nonNullBinding.promotionsCampaignsRecyclerview.post { scrollCampaignsToTop() }
    }

    /**
     * Displays empty state with the provided data.
     *
     * @param emptyStateData Data to display in the empty state view
     */
    fun showEmptyView(emptyStateData: VoucherCategory.EmptyStateData) {
        // showEmptyPromotions is passed as the callback, so the view only becomes visible through
        // the helper.
        emptyStateHelper.bindEmptyStateData(emptyStateData) {
            showEmptyPromotions()
        }
    }

    /**
     * Sets whether categories can be selected.
     *
     * @param isSelectable True to enable selection, false to disable
     */
    fun handleCategorySelectableState(isSelectable: Boolean) {
        categoryAdapter.setSelectable(isSelectable)
    }

    /**
     * Manages loading state UI for both categories and promotions.
     * Shows/hides shimmer effects as needed.
     *
     * @param showCampaignsShimmer True to show promotions shimmer
     * @param showCategoryShimmer True to show categories shimmer
     */
    fun handleLoading(showCampaignsShimmer: Boolean, showCategoryShimmer: Boolean) {
        if (showCategoryShimmer) {
            categoryAdapter.showLoading(7)
        } else {
            categoryAdapter.hideLoading()
        }
        if (showCampaignsShimmer) {
            nonNullBinding.shimmerPromotions.apply {
                visible()
                children.forEach {
                    if (it is ShimmerFrameLayout) {
                        it.startShimmer()
                    }
                }
            }
        } else {
            nonNullBinding.shimmerPromotions.apply {
                gone()
            }
        }
    }

    /**
     * Shows or hides the promotions RecyclerView.
     *
     * @param show True to show the RecyclerView, false to hide it
     */
    fun handlePromotionListVisibility(show: Boolean) {
        if (show) {
            nonNullBinding.promotionsCampaignsRecyclerview.visible()
        } else {
            nonNullBinding.promotionsCampaignsRecyclerview.gone()
        }
    }

    /**
     * Hides the empty state view.
     */
    fun hideEmptyView() {
        nonNullBinding.emptyPromotionsListView.root.gone()
    }

    /**
     * Updates the maximum position reached in the categories list.
     */
    private fun updateMaxPositionAfterScroll() {
        // The cast relies on the LinearLayoutManager set in bind.
        val layoutManager = (nonNullBinding.promotionsCategoryRecyclerview.layoutManager as LinearLayoutManager)
        // This is NO_POSITION (-1) when no item is fully visible, for example with an empty list,
        // and it is passed on unchanged.
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        scrollListener.setMaxPosReachedAfterScroll(lastVisibleItemPosition)
    }

    /**
     * Scrolls the campaign list to the top position.
     */
    private fun scrollCampaignsToTop() {
        nonNullBinding.promotionsCampaignsRecyclerview.smoothScrollToPosition(0)
    }

    /**
     * Displays empty state view and hides loading indicators.
     */
    private fun showEmptyPromotions() {
        // Shimmers are hidden first so the empty view does not appear alongside the loading
        // placeholders.
        handleLoading(showCampaignsShimmer = false, showCategoryShimmer = false)
        nonNullBinding.emptyPromotionsListView.root.visible()
    }

    /**
     * Creates and configures the category adapter for the Promotions List screen.
     * Sets up the adapter with the appropriate CategoryMode and selection listener.
     */
    private fun createCategoryAdapter() {
        val categoryMode = CategoryMode.PROMOTIONS_LIST

        // presenter is read when a category is selected, not at construction. The second callback
        // argument is ignored and only the item is forwarded.
        val factory = VoucherCategoryAdapterFactory(
            mode = categoryMode,
            onCategorySelected = { item, _ ->
                presenter.action(PromotionsListAction.CategoryItemClicked(item))
            }
        )
        categoryAdapter = factory
    }
}
