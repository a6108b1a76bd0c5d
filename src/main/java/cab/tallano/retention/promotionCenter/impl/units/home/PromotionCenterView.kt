/*
 * Runs the promotion center screen as a custom ConstraintLayout that shows a horizontal category
 * strip, a horizontal promotions row and a vertical voucher list, and forwards user actions to a
 * PromotionCenterPresenter. bind() stores the binding, inflates the in-app message overlay, and
 * wires the adapters, scroll trackers, refresh and click listeners. unBind() drops both bindings
 * and clears the click subscriptions. Voucher-list calls are passed to a VoucherScrollListener
 * built anew on each bind, while the category and promotions adapters outlive rebinds. The show
 * and hide methods read the binding through non-null accessors, so they only work between bind()
 * and unBind().
 */
package cab.tallano.retention.promotionCenter.impl.units.home

import branding.applyBranding
import extensions.getString
import extensions.gone
import extensions.visible
import theme.ThemeUtils
import viewgroups.children
import io.reactivex.android.schedulers.AndroidSchedulers
import tracking.PromotionsScrollTracker
import helpers.CategoriesScrollTracker
import helpers.EmptyStateHelper
import io.reactivex.disposables.CompositeDisposable
import promotionslist.PromotionsAdapter
import voucherlist.DefaultVoucherListView
import voucherlist.VoucherListPresenter
import voucherlist.VoucherScrollListener
import databinding.InAppMessageBinding
import databinding.PromotionCenterBinding
import models.PromotionItem
import models.VoucherCategory
import model.VoucherItem
import home.PromotionCenterPresenter
import home.VoucherCategoryAdapter
import resources.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.retention.promotionCenter.impl.data.CategoryMode
import com.facebook.shimmer.ShimmerFrameLayout
import java.util.concurrent.TimeUnit

/**
 * Implements DefaultVoucherListView by passing most of its calls to defaultVoucherListView, so
 * those calls also need a prior bind().
 */
class PromotionCenterView : ConstraintLayout, BaseViewWithBinding<PromotionCenterPresenter, PromotionCenterBinding>,
    DefaultVoucherListView {
    private lateinit var presenter: PromotionCenterPresenter

    /**
     * Built in bind() for the recycler view of the current binding, so nothing may touch it
     * before bind() has stored a binding.
     */
    private lateinit var defaultVoucherListView: DefaultVoucherListView

    /**
     * Null before the first bind() and again after unBind(). The inflated in-app message binding
     * below follows the same lifetime.
     */
    private var binding: PromotionCenterBinding? = null
    private var inAppMessageBinding: InAppMessageBinding? = null

    /**
     * Throws NullPointerException when read while unbound.
     */
    private val nonNullBinding
        get() = binding!!

    private val nonNullInAppMessageBinding
        get() = inAppMessageBinding!!

    /**
     * Created on the first bind() only, so any category call made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var voucherCategoryAdapter: VoucherCategoryAdapter

    private lateinit var promotionsAdapter: PromotionsAdapter

    private val promotionsScrollTracker = PromotionsScrollTracker { }

    /**
     * unBind() calls clear() rather than dispose(), so the same container keeps accepting the
     * subscription added on the next bind().
     */
    private val disposables = CompositeDisposable()

    /**
     * The tapped category is highlighted, further taps are blocked, and the voucher list learns
     * the new id before the presenter is told. Selection stays disabled until
     * setCategorySelectable(true) is called.
     */
    private fun onSelectVoucherCategory(catId: Long, position: Int) {
        emptyStateHelper.setBindingValid(false)
        voucherCategoryAdapter.setSelectedItem(position)
        voucherCategoryAdapter.setSelectable(false)
        defaultVoucherListView.setSelectedCategory(catId)
        presenter.onSelectVoucherCategory(catId, position)
    }

    override fun bind(binding: PromotionCenterBinding) {
        this.binding = binding
        // A new listener is needed on each bind because it holds the recycler view of this
        // binding, not of an earlier one.
        defaultVoucherListView = VoucherScrollListener(this, nonNullBinding.voucherCenterRecyclerViewVouchers)
        if (::presenter.isInitialized) defaultVoucherListView.setPresenter(presenter)
        // Passing this as the parent attaches the inflated overlay to this layout, and a fresh
        // overlay is inflated on every bind.
        inAppMessageBinding = InAppMessageBinding.inflate(LayoutInflater.from(context), this)
        nonNullBinding.tvPromotionSubTitle.text =
            applyBranding(context, context.getString(R.string.promotions_sub_title))
        nonNullBinding.voucherCenterGoToClubButton.text =
            applyBranding(context, context.getString(R.string.super_app_promotion_center_go_to_club))
        // Rebuilt on each bind because it holds this binding's empty-list view.
        emptyStateHelper = EmptyStateHelper(nonNullBinding.emptyVoucherListView)

        // to preserve state
        if (!::voucherCategoryAdapter.isInitialized) {
            val mode = CategoryMode.PROMOTION_CENTER
            voucherCategoryAdapter = VoucherCategoryAdapter(mode, this::onSelectVoucherCategory)
        }

        nonNullBinding.voucherCenterRecyclerViewCategories.apply {
            layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
            adapter = voucherCategoryAdapter
            itemAnimator = null
            // The tracker is a single field shared across binds. Each bind attaches it to the new
            // binding's recycler view.
            addOnScrollListener(categoriesScrollTracker)
        }

        initVouchersRecyclerView()

        // The adapter is created only on the first bind. Later binds reuse it, so rows and the
        // selected state survive a rebind; its click subscription is made on each bind and cleared
        // at unbind. The 500 ms debounce on the main thread turns a burst of taps into one call
        // with the last action.
        if (!::promotionsAdapter.isInitialized) {
            promotionsAdapter = PromotionsAdapter(0)
        }
        promotionsAdapter
            .onItemsClickEvent.debounce(
                500L,
                TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread(),
            ).subscribe(
                { action -> presenter.onPromotionItemClicked(action) },
                { },
            ).also { disposables.add(it) }

        nonNullBinding.rvPromotions.apply {
            itemAnimator = null
            adapter = promotionsAdapter
            layoutManager = LinearLayoutManager(this@PromotionCenterView.context, RecyclerView.HORIZONTAL, false)
            addOnScrollListener(promotionsScrollTracker)
        }

        nonNullBinding.voucherCenterSwipeRefresh.apply {
            setColorSchemeColors(ThemeUtils.getColorFromAttribute(context, R.attr.colorPrimary))
            setOnRefreshListener {
                // Reloads only the category currently selected in the strip.
                presenter.onRefreshVouchersList(voucherCategoryAdapter.getSelectedCategoryId())
                // The spinner is switched off as soon as the request is handed over, without
                // waiting for the reload to finish.
                nonNullBinding.voucherCenterSwipeRefresh.isRefreshing = false
            }
        }

        nonNullBinding.btnSeeAllPromotions.setOnClickListener { presenter.onSeeAllPromotionsClicked() }
        nonNullBinding.voucherCenterGoToClubButton.setOnClickListener { presenter.onGoToClubButtonClicked() }
        nonNullInAppMessageBinding.inAppNotification.setOnClickListener { presenter.onInAppMessageClicked() }
    }

    override fun unBind() {
        // Only the references are dropped. The overlay view and both adapters stay in place for
        // the next bind.
        inAppMessageBinding = null
        binding = null
        disposables.clear()
    }

    fun showVoucherCategories(items: List<VoucherCategory>) {
        voucherCategoryAdapter.addItems(items)

        // Once the categories are laid out, record the last fully visible one if nothing was recorded yet
        nonNullBinding
            .voucherCenterRecyclerViewCategories
            .post {
                // A value of -1 means nothing has been recorded yet, so a position already reached
                // by scrolling is never overwritten here.
                if (categoriesScrollTracker.maxPosReachedAfterScroll == -1) {
                    val layoutManager =
                        nonNullBinding.voucherCenterRecyclerViewCategories.layoutManager as LinearLayoutManager
                    categoriesScrollTracker.maxPosReachedAfterScroll =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                }
            }
    }

    fun showPromotionsList(items: List<PromotionItem>) {
        promotionsAdapter.submitList(items)
        // The row is scrolled to the start, then the last fully visible position is recorded. For
        // example, if items 0 to 2 fit completely on screen, the tracker records 2.
        nonNullBinding.rvPromotions.scrollToPosition(0)
        val layoutManager = nonNullBinding.rvPromotions.layoutManager as LinearLayoutManager
        val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
        promotionsScrollTracker.maxPosReachedAfterScroll = lastVisibleItem
    }

    fun showInAppMessage(count: Int) {
        nonNullInAppMessageBinding.inAppNotification.setTitleText(
            getString(R.string.promotion_center_in_app_notification_message, count),
        )
        nonNullInAppMessageBinding.inAppNotification.visibility = VISIBLE
    }

    fun hideInAppMessage() {
        nonNullInAppMessageBinding.inAppNotification.visibility = GONE
    }

    fun showVoucherCategoriesLoading(count: Int) {
        voucherCategoryAdapter.showLoading(count)
    }

    fun removeVoucherCategoriesLoading() {
        voucherCategoryAdapter.hideLoading()
    }

    override fun showVouchersList(items: List<VoucherItem>) {
        defaultVoucherListView.showVouchersList(items)
        // scroll the page back to the top after the new list is shown
        post { nonNullBinding.scrollView.scrollTo(0, 0) }
    }

    fun showVouchersListRecyclerView() {
        nonNullBinding.voucherCenterRecyclerViewVouchers.visible()
    }

    fun hideVouchersListRecyclerView() {
        nonNullBinding.voucherCenterRecyclerViewVouchers.gone()
    }

    override fun removeAllVouchersItems() {
        defaultVoucherListView.removeAllVouchersItems()
    }

    fun showEmptyView(
        emptyStateData: VoucherCategory.EmptyStateData,
        clubEnabled: Boolean,
    ) {
        // The helper receives a block that switches the page into its empty state. The block hides
        // the voucher list and the loading shimmer.
        emptyStateHelper.bindEmptyStateData(emptyStateData) {
            nonNullBinding.voucherCenterEmptyViewGroup.visible()
            nonNullBinding.voucherCenterRecyclerViewVouchers.gone()
            // clubEnabled shows or hides the description and the go-to-club button together.
            if (clubEnabled) {
                nonNullBinding.emptyVoucherListView.emptyListDescription.visible()
                nonNullBinding.voucherCenterGoToClubButton.visible()
            } else {
                nonNullBinding.emptyVoucherListView.emptyListDescription.gone()
                nonNullBinding.voucherCenterGoToClubButton.gone()
            }
            hideLoading()
        }
    }

    fun hideEmptyView() {
        nonNullBinding.voucherCenterEmptyViewGroup.gone()
    }

    /**
     * Passes the id to the voucher list only. selectCategory below highlights the matching item in
     * the category strip instead.
     */
    override fun setSelectedCategory(catId: Long) {
        defaultVoucherListView.setSelectedCategory(catId)
    }

    fun selectCategory(catId: Long) {
        voucherCategoryAdapter.setSelectedItem(catId)
    }

    override fun setPresenter(presenter: VoucherListPresenter) {
        defaultVoucherListView.setPresenter(presenter)
    }

    override fun setPresenter(presenter: PromotionCenterPresenter) {
        this.presenter = presenter
        // The cast selects the VoucherListPresenter overload, so the same object also drives the
        // voucher list. It throws ClassCastException if the presenter is not also a
        // VoucherListPresenter.
        setPresenter(presenter as VoucherListPresenter)
    }

    /**
     * Returns the furthest voucher position tracked by the delegated voucher list view.
     */
    override fun maxReachedVoucher(): Int = defaultVoucherListView.maxReachedVoucher()

    override fun resetMaxReachedVouchers() {
        defaultVoucherListView.resetMaxReachedVouchers()
    }

    override fun updatePageContent() {
        defaultVoucherListView.updatePageContent()
    }

    /**
     * Initialized at construction, before any bind(). The lambda reads presenter only when a
     * category scroll is reported.
     */
    private val categoriesScrollTracker = CategoriesScrollTracker {
        presenter.onScrollCategories()
    }

    private lateinit var emptyStateHelper: EmptyStateHelper

    val maxReachedCategory: Int
        get() = categoriesScrollTracker.maxPosReachedAfterScroll

    val maxReachedPromotion: Int
        get() = promotionsScrollTracker.maxPosReachedAfterScroll

    fun setCategorySelectable(isSelectable: Boolean) {
        voucherCategoryAdapter.setSelectable(isSelectable)
    }

    override fun animateVentureRedirectView(position: Int) {
        defaultVoucherListView.animateVentureRedirectView(position)
    }

    fun handlePromotionSectionVisibility(show: Boolean) {
        // gpPromotionList toggles all views of the promotions section at once.
        if (show) nonNullBinding.gpPromotionList.visible() else nonNullBinding.gpPromotionList.gone()
    }

    fun handleVoucherHeadLineVisibility(show: Boolean) {
        if (show) nonNullBinding.tvVouchersTitle.visible() else nonNullBinding.tvVouchersTitle.gone()
    }

    fun handleShowAllButtonVisibility(show: Boolean) {
        if (show) nonNullBinding.btnSeeAllPromotions.visible() else nonNullBinding.btnSeeAllPromotions.gone()
    }

    fun showLoading() {
        nonNullBinding.vouchersShimmers.visible()

        // Starts the animation for each child whose root view is a ShimmerFrameLayout. Other
        // children are skipped by the safe cast.
        nonNullBinding.vouchersShimmers.children.forEach { view ->
            (view.rootView as? ShimmerFrameLayout)?.startShimmer()
        }
    }

    fun hideLoading() {
        nonNullBinding.vouchersShimmers.gone()

        // Stops the same shimmers that showLoading started. The container is hidden first.
        nonNullBinding.vouchersShimmers.children.forEach { view ->
            (view.rootView as? ShimmerFrameLayout)?.stopShimmer()
        }
    }

    override fun showSuccessfulCopySnackBar() {
        defaultVoucherListView.showSuccessfulCopySnackBar()
    }

    override fun initVouchersRecyclerView() {
        defaultVoucherListView.initVouchersRecyclerView()
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    /**
     * These three constructors allow the view to be created both from code and from XML layout
     * inflation.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
