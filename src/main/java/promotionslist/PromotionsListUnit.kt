/*
 * Runs the promotions list. The interactor fetches one category's vouchers, maps them to
 * PromotionItems, and copies a tapped code to the clipboard. The presenter drives the view's
 * shimmers, category bar, list and empty state. On creation every category is fetched together
 * with the category bar, while picking a category refetches only the list. Taps reach the
 * presenter as PromotionsListAction values and go on to the interactor, which runs its coroutines
 * on the main dispatcher in one scope cancelled in onCleared.
 */
package promotionslist

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.core.data.model.responses.PromotionCenterResponseDto
import cab.snapp.retention.promotionCenter.impl.data.BalyNetworkPromotionCenterApiService
import cab.snapp.retention.promotionCenter.impl.data.BalyNetworkPromotionCenterApiServiceImp
import cab.snapp.retention.promotionCenter.impl.data.PromotionCenterApiService
import cab.tallano.core.data.model.responses.BaseVoucherItemDto
import cab.tallano.core.data.model.responses.RegularVoucherDto
import cab.tallano.retention.promotionCenter.impl.units.promotionsList.PromotionsListView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import models.PromotionItem
import models.VoucherCategory

/** What the passenger does on the promotions list. */
sealed class PromotionsListAction {
    data class PromotionItemClicked(val item: PromotionItem) : PromotionsListAction()
    data class CategoryItemClicked(val category: VoucherCategory) : PromotionsListAction()
}

/**
 * Loads the passenger's vouchers of a category (0 = all) from the promotion center; the argument
 * "open_page_with_deep_link" = "reward_page" lists the reward vouchers, else the others. A tapped
 * voucher's code goes to the clipboard.
 */
class PromotionsListInteractor : BaseInteractor<PromotionsListRouter, PromotionsListPresenter>() {
    /**
     * A public var, so another PromotionCenterApiService can be assigned in its place before a
     * fetch.
     */
    var promotionCenterApi: PromotionCenterApiService =
        BalyNetworkPromotionCenterApiServiceImp(BalyNetwork.create(BalyNetworkPromotionCenterApiService::class.java))
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onUnitCreated() {
        super.onUnitCreated()
        // Both shimmers show before the first fetch, since the category bar is not loaded yet.
        presenter?.onLoading(categoriesToo = true)
        fetch(ALL_CATEGORIES, withCategories = true)
    }

    fun selectCategory(category: VoucherCategory) {
        presenter?.onLoading(categoriesToo = false)
        // The tapped category is passed on, so its empty state is used even when the response's
        // categories lack it.
        fetch(category.id, withCategories = false, category = category)
    }

    private fun fetch(categoryId: Long, withCategories: Boolean, category: VoucherCategory? = null) {
        scope.launch {
            when (val result = promotionCenterApi.promotionsList(categoryId)) {
                is NetworkResult.Success -> {
                    val response = result.value
                    // Null titles and empty-state texts become empty strings.
                    val categories = response.categories.map {
                        VoucherCategory(it.id, it.title.orEmpty(), it.enabled,
                            VoucherCategory.EmptyStateData(it.emptyState?.title.orEmpty(), it.emptyState?.description.orEmpty()))
                    }
                    // Only the first fetch sends categories; a category change leaves the bar as
                    // it is.
                    if (withCategories) presenter?.onCategoriesReady(categories)
                    // Without a tapped category, the one with a matching id is looked up. For id 0
                    // this finds nothing unless some category has id 0, and the presenter then
                    // uses its default empty state.
                    val shown = category ?: categories.firstOrNull { it.id == categoryId }
                    presenter?.onPromotionsReady(promotions(response), shown?.emptyStateData)
                }
                is NetworkResult.Failure -> presenter?.onFetchError()
            }
        }
    }

    private fun promotions(response: PromotionCenterResponseDto): List<PromotionItem> {
        // The argument is read again on every fetch, so the reward mode also holds for category
        // changes.
        val rewards = arguments?.getString(OPEN_PAGE_KEY) == REWARD_PAGE
        // Reward mode lists only reward vouchers; otherwise the list holds regular, compound and
        // discount vouchers, in that order.
        val vouchers: List<BaseVoucherItemDto> = if (rewards) response.rewardVoucher
        else response.regularVouchers + response.compoundVouchers + response.discountVouchers
        return vouchers.map {
            // A missing id becomes 0, the title prefers ventureTitle, and the description is a
            // regular voucher's body or else its title. For example, a compound voucher titled T
            // with no ventureTitle gets T as both its title and its description.
            PromotionItem(it.id ?: 0, it.ventureTitle ?: it.title.orEmpty(), (it as? RegularVoucherDto)?.body ?: it.title.orEmpty(),
                it.promotionCode, it.isActive)
        }
    }

    fun copyCode(item: PromotionItem) {
        // Nothing happens without an activity or for a promotion that has no code.
        val context = activity ?: return
        val code = item.code ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The code serves as both the clip's label and its text.
        clipboard.setPrimaryClip(ClipData.newPlainText(code, code))
        Toast.makeText(context, R.string.promotion_code_copied, Toast.LENGTH_SHORT).show()
    }

    fun navigateBack() {
        router?.navigateUp()
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object {
        const val OPEN_PAGE_KEY = "open_page_with_deep_link"
        const val REWARD_PAGE = "reward_page"
        private const val ALL_CATEGORIES = 0L
    }
}

/** Shows the promotions list's states and passes the passenger's taps on. */
class PromotionsListPresenter : BasePresenter<PromotionsListView, PromotionsListInteractor>() {
    /**
     * Holds empty texts until categories arrive, then the first category's empty state.
     */
    private var defaultEmptyState = VoucherCategory.EmptyStateData("", "")

    fun onLoading(categoriesToo: Boolean) {
        // Category taps are blocked while a fetch runs and are enabled again on success or
        // failure.
        view?.handleCategorySelectableState(false)
        view?.hideEmptyView()
        view?.handlePromotionListVisibility(false)
        view?.handleLoading(showCampaignsShimmer = true, showCategoryShimmer = categoriesToo)
    }

    fun onCategoriesReady(categories: List<VoucherCategory>) {
        view?.handleLoading(showCampaignsShimmer = true, showCategoryShimmer = false)
        view?.showCategories(categories, 0)
        // An empty category list keeps the previous default.
        categories.firstOrNull()?.let { defaultEmptyState = it.emptyStateData }
    }

    fun onPromotionsReady(promotions: List<PromotionItem>, emptyState: VoucherCategory.EmptyStateData?) {
        // Does nothing once the view is gone.
        val view = view ?: return
        view.handleCategorySelectableState(true)
        view.handleLoading(showCampaignsShimmer = false, showCategoryShimmer = false)
        // Submitted even when empty, so the rows of the previous category are cleared.
        view.submitPromotionsList(promotions)
        if (promotions.isEmpty()) {
            view.handlePromotionListVisibility(false)
            // Falls back to the default empty state when the shown category is not known.
            view.showEmptyView(emptyState ?: defaultEmptyState)
        } else {
            view.hideEmptyView()
            view.handlePromotionListVisibility(true)
        }
    }

    /**
     * Stops both shimmers and unlocks the categories, but the list and the empty view stay hidden
     * from onLoading, so the screen shows neither one.
     */
    fun onFetchError() {
        view?.handleCategorySelectableState(true)
        view?.handleLoading(showCampaignsShimmer = false, showCategoryShimmer = false)
    }

    fun action(action: PromotionsListAction) {
        when (action) {
            is PromotionsListAction.PromotionItemClicked -> interactor?.copyCode(action.item)
            is PromotionsListAction.CategoryItemClicked -> interactor?.selectCategory(action.category)
        }
    }

    /** The list has no more categories to load: scrolling it changes nothing. */
    fun onScrollCategories() {
    }

    fun onBackPressed() {
        interactor?.navigateBack()
    }
}

class PromotionsListRouter : BaseRouter<PromotionsListInteractor>()
