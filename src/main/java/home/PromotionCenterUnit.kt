/*
 * Runs the promotion center home as an interactor, a presenter, a router and a chip adapter for
 * voucher categories. The interactor fetches the unseen count, then a first listing with
 * categories, maps the response into categories, promotions and vouchers, and hands them to the
 * presenter, which drives the view and forwards taps back. A category selection clears the list
 * and reloads that category alone. Requests run on a main-thread scope cancelled when the
 * interactor is cleared.
 */
package home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.core.data.model.responses.PromotionCenterResponseDto
import cab.snapp.retention.promotionCenter.impl.data.BalyNetworkPromotionCenterApiService
import cab.snapp.retention.promotionCenter.impl.data.BalyNetworkPromotionCenterApiServiceImp
import cab.snapp.retention.promotionCenter.impl.data.PromotionCenterApiService
import cab.tallano.core.data.model.responses.RegularVoucherDto
import cab.tallano.retention.promotionCenter.impl.data.CategoryMode
import cab.tallano.retention.promotionCenter.impl.units.home.PromotionCenterView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import model.VoucherItem
import models.PromotionItem
import models.VoucherCategory
import voucherlist.VoucherListPresenter

/**
 * The promotion center's home: its promotion messages, the voucher categories and the vouchers of
 * the selected one (0 = all), and how many vouchers are new; a tapped voucher's code goes to the
 * clipboard and "see all" opens the promotions list.
 */
class PromotionCenterInteractor : BaseInteractor<PromotionCenterRouter, PromotionCenterPresenter>() {
    /**
     * A var, so it can be replaced before onUnitCreated starts the first load.
     */
    var promotionCenterApi: PromotionCenterApiService =
        BalyNetworkPromotionCenterApiServiceImp(BalyNetwork.create(BalyNetworkPromotionCenterApiService::class.java))
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others; the Main dispatcher
     * delivers results to the presenter on the UI thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Kept from the last load that fetched categories; category-only loads reuse it for their
     * empty state, and a refresh refetches categories when it is empty.
     */
    var categories: List<VoucherCategory> = emptyList()
        private set

    override fun onUnitCreated() {
        super.onUnitCreated()
        // The count first: listing the vouchers marks them seen.
        scope.launch {
            (promotionCenterApi.promotionCenterUnseenCount() as? NetworkResult.Success)?.let {
                presenter?.onUnseenCount(it.value.vouchersCountResponse.count)
            }
            load(ALL, withCategories = true)
        }
    }

    fun load(categoryId: Long, withCategories: Boolean) {
        // Shown before the request is launched, so the chips turn unselectable at once.
        presenter?.onLoading(withCategories)
        scope.launch {
            when (val result = promotionCenterApi.promotionsList(categoryId)) {
                is NetworkResult.Success -> show(result.value, categoryId, withCategories)
                is NetworkResult.Failure -> {
                    // A failure still ends in onVouchersReady with an empty list, so the loading
                    // ends and the chips become selectable again.
                    if (withCategories) presenter?.onCategories(emptyList())
                    presenter?.onVouchersReady(emptyList(), null)
                }
            }
        }
    }

    private fun show(response: PromotionCenterResponseDto, categoryId: Long, withCategories: Boolean) {
        if (withCategories) {
            categories = response.categories.map {
                VoucherCategory(it.id, it.title.orEmpty(), it.enabled,
                    VoucherCategory.EmptyStateData(it.emptyState?.title.orEmpty(), it.emptyState?.description.orEmpty()))
            }
            // A synthetic first chip with id ALL and an empty title heads the list, and the
            // adapter labels id 0 as "All"; it is not stored in categories.
            presenter?.onCategories(listOf(VoucherCategory(ALL, "", true, VoucherCategory.EmptyStateData("", ""))) + categories)
            presenter?.onPromotions(response.promotions.orEmpty().mapIndexed { i, it ->
                PromotionItem(i, it.title.orEmpty(), it.description.orEmpty(), null, true)
            })
        }
        // Vouchers are concatenated as regular, compound, discount, then reward; a missing id
        // becomes 0, the title prefers the venture title, and only regular vouchers contribute a
        // body.
        val vouchers = (response.regularVouchers + response.compoundVouchers + response.discountVouchers + response.rewardVoucher).map {
            VoucherItem(it.id ?: 0, it.ventureTitle ?: it.title.orEmpty(), (it as? RegularVoucherDto)?.body ?: it.title.orEmpty(),
                it.promotionCode, it.remainedDate)
        }
        // For ALL the lookup finds nothing unless the response holds a category with id 0, and
        // null makes the presenter use blank texts.
        presenter?.onVouchersReady(vouchers, categories.firstOrNull { it.id == categoryId }?.emptyStateData)
    }

    fun copyCode(code: String?) {
        // A null code, or no activity or clipboard service, skips both the copy and its snackbar.
        code ?: return
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(code, code))
        presenter?.onCodeCopied()
    }

    fun openPromotionsList() {
        router?.navigateTo(R.id.promotionsListController)
    }

    override fun onCleared() {
        // Cancels the coroutines still running on this scope, which belongs to the interactor
        // alone.
        scope.cancel()
        super.onCleared()
    }

    companion object {
        const val ALL = 0L
    }
}

/**
 * Turns interactor results into view calls and routes view events back to the interactor. Both are
 * reached through casts, so with another view or interactor type each call is skipped.
 */
class PromotionCenterPresenter : VoucherListPresenter() {
    private val centerView get() = view as? PromotionCenterView
    private val unit get() = interactor as? PromotionCenterInteractor

    fun onLoading(categoriesToo: Boolean) {
        centerView?.hideEmptyView()
        centerView?.setCategorySelectable(false)
        centerView?.showLoading()
        // Three placeholder chips stand in only on loads that also fetch categories.
        if (categoriesToo) centerView?.showVoucherCategoriesLoading(3)
    }

    fun onUnseenCount(count: Int) {
        if (count > 0) centerView?.showInAppMessage(count) else centerView?.hideInAppMessage()
    }

    fun onCategories(categories: List<VoucherCategory>) {
        centerView?.removeVoucherCategoriesLoading()
        centerView?.showVoucherCategories(categories)
    }

    fun onPromotions(promotions: List<PromotionItem>) {
        centerView?.handlePromotionSectionVisibility(promotions.isNotEmpty())
        centerView?.showPromotionsList(promotions)
    }

    fun onVouchersReady(vouchers: List<VoucherItem>, emptyState: VoucherCategory.EmptyStateData?) {
        val view = centerView ?: return
        view.hideLoading()
        // Chips become selectable again only here, and both the success and failure paths of a
        // load end in this call.
        view.setCategorySelectable(true)
        view.showVouchersList(vouchers)
        if (vouchers.isEmpty()) {
            view.showEmptyView(emptyState ?: VoucherCategory.EmptyStateData("", ""), clubEnabled = false)
        } else {
            view.hideEmptyView()
            view.showVouchersListRecyclerView()
        }
    }

    fun onCodeCopied() {
        centerView?.showSuccessfulCopySnackBar()
    }

    fun onSelectVoucherCategory(catId: Long, position: Int) {
        centerView?.removeAllVouchersItems()
        unit?.load(catId, withCategories = false)
    }

    fun onRefreshVouchersList(catId: Long) {
        // Categories are fetched again only when none are stored, as after a failed first load;
        // otherwise just the vouchers reload.
        unit?.load(catId, withCategories = unit?.categories.isNullOrEmpty())
    }

    fun onPromotionItemClicked(item: PromotionItem) {
        unit?.copyCode(item.code)
    }

    override fun onVoucherClicked(item: VoucherItem) {
        unit?.copyCode(item.code)
    }

    fun onSeeAllPromotionsClicked() {
        unit?.openPromotionsList()
    }

    /** The club is not offered on this screen (the empty state hides its button). */
    fun onGoToClubButtonClicked() {
    }

    /** The bar tells of the new vouchers, which the list below already shows: tapping it closes it. */
    fun onInAppMessageClicked() {
        centerView?.hideInAppMessage()
    }

    /** All categories are loaded at once: scrolling them loads nothing more. */
    fun onScrollCategories() {
    }
}

class PromotionCenterRouter : BaseRouter<PromotionCenterInteractor>()

/**
 * The voucher categories as a row of chips (the first, id 0, reads "All"); one is selected, taps are
 * ignored while not selectable; while loading, placeholder chips stand in.
 */
class VoucherCategoryAdapter(
    val mode: CategoryMode,
    private val onCategorySelected: (Long, Int) -> Unit,
) : RecyclerView.Adapter<VoucherCategoryAdapter.Holder>() {
    private val items = ArrayList<VoucherCategory>()
    private var selected = 0
    private var selectable = true
    /**
     * When positive, the list shows this many blank placeholders instead of the categories.
     */
    private var loadingCount = 0

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun addItems(categories: List<VoucherCategory>) {
        /**
         * Replaces every category while selected keeps its index, so it may then point at a
         * different category.
         */
        items.clear()
        items.addAll(categories)
        notifyDataSetChanged()
    }

    fun setSelectedItem(position: Int) {
        val previous = selected
        selected = position
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    fun setSelectedItem(catId: Long) {
        val position = items.indexOfFirst { it.id == catId }
        if (position >= 0) setSelectedItem(position)
    }

    /**
     * Falls back to 0, the ALL id, when the selected index is past the list, as before categories
     * arrive.
     */
    fun getSelectedCategoryId(): Long = items.getOrNull(selected)?.id ?: 0L

    fun setSelectable(isSelectable: Boolean) {
        selectable = isSelectable
    }

    fun showLoading(count: Int) {
        loadingCount = count
        notifyDataSetChanged()
    }

    fun hideLoading() {
        loadingCount = 0
        notifyDataSetChanged()
    }

    /**
     * Placeholders win over items: with loadingCount 3 and five categories, three blank chips
     * show.
     */
    override fun getItemCount() = if (loadingCount > 0) loadingCount else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        setPadding(24, 12, 24, 12)
        setTextColor(android.graphics.Color.BLACK)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (loadingCount > 0) {
            holder.text.text = ""
            // Placeholders get no click handler, so a recycled chip cannot fire its former
            // category.
            holder.text.setOnClickListener(null)
            return
        }
        val item = items[position]
        holder.text.text = if (item.id == 0L) holder.text.context.getString(R.string.promotion_center_all) else item.title
        holder.text.isSelected = position == selected
        holder.text.isEnabled = item.enabled
        holder.text.setOnClickListener {
            val at = holder.bindingAdapterPosition
            // Reads the position at tap time, and drops taps while loading, on removed rows, on
            // the selected chip and on disabled categories.
            if (!selectable || at == RecyclerView.NO_POSITION || at == selected || !items[at].enabled) return@setOnClickListener
            // The adapter does not move the highlight itself; that follows only when
            // setSelectedItem is called.
            onCategorySelected(items[at].id, at)
        }
    }
}
