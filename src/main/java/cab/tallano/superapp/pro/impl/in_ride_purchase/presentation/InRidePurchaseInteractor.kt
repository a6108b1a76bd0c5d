/*
 * Loads the in-ride Pro content as soon as the unit is created, reporting Loading and then a
 * ViewState to the presenter. It also runs a wallet purchase of a package, with its running state
 * shown before and after the request. Both requests run on a Main-dispatched scope that onCleared
 * cancels. The presenter and router are reached through safe calls, so a missing one simply gets
 * nothing.
 */
package cab.tallano.superapp.pro.impl.in_ride_purchase.presentation

import cab.tallano.superapp.pro.impl.common.presentation.model.ViewItem
import cab.tallano.superapp.pro.impl.common.presentation.model.ButtonViewItem
import cab.tallano.superapp.pro.impl.in_ride_purchase.presentation.InRidePurchaseRouter
import cab.tallano.superapp.pro.impl.common.presentation.model.PackageAttr
import cab.tallano.superapp.pro.impl.common.presentation.model.PackageItem
import cab.tallano.superapp.pro.impl.common.presentation.model.PackageSectionItem
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.snapp.arch.protocol.BaseInteractor
import cab.tallano.superapp.pro.impl.core.network.BalyNetworkTallanoProApiService
import cab.tallano.superapp.pro.impl.core.network.BalyNetworkTallanoProApiServiceImp
import cab.tallano.superapp.pro.impl.core.network.TallanoProApiService
import content.ContentResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import prosection.TallanoProButtonSection
import prosection.TallanoProPackageSectionItem
import request.PurchaseRequest
import resources.R

/**
 * The Pro in-ride purchase (pro/v1/in-ride/home): the packages on offer and the confirm button's
 * label. Buying (pro/v1/in-ride/purchase) pays from the wallet as the Pro home does; the backend
 * decides, and a bought package closes the sheet.
 */
class InRidePurchaseInteractor : BaseInteractor<InRidePurchaseRouter, InRidePurchasePresenter>() {
    /**
     * Declared as an internal var so code in the same module can replace the service before
     * onUnitCreated starts the first fetch.
     */
    internal var api: TallanoProApiService =
        BalyNetworkTallanoProApiServiceImp(BalyNetwork.create(BalyNetworkTallanoProApiService::class.java))
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope or its other coroutines,
     * and Dispatchers.Main makes the presenter callbacks run on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onUnitCreated() {
        super.onUnitCreated()
        fetchContent()
    }

    fun fetchContent() {
        // Sent before launching, so the presenter sees Loading before any result arrives.
        presenter?.onContentState(ViewState.Loading)
        scope.launch {
            // A success with no package section becomes ServerError even if a button section is
            // present; for example, a response holding only a button section gives ServerError.
            val state = when (val result = api.getInRideContent()) {
                is NetworkResult.Success -> toItems(result.value).let { items ->
                    if (items.none { it is PackageSectionItem }) ViewState.ServerError else ViewState.Success(items)
                }
                is NetworkResult.Failure -> ViewState.Error(result.error)
            }
            presenter?.onContentState(state)
        }
    }

    /**
     * Keeps the order of the sections and drops package sections whose packages are null or empty,
     * button sections with a null title, and every other section type. Null sections give an empty
     * list.
     */
    private fun toItems(content: ContentResponse): List<ViewItem> = content.sections.orEmpty().mapNotNull { section ->
        when (section) {
            is TallanoProPackageSectionItem -> section.packageSection?.packages?.takeIf { it.isNotEmpty() }?.let { packages ->
                PackageSectionItem(packages.map { PackageItem(it.id, it.title.orEmpty(), it.price, it.days, PackageAttr(it.selected)) })
            }
            is TallanoProButtonSection -> section.title?.let(::ButtonViewItem)
            else -> null
        }
    }

    fun purchase(packageId: Long) {
        presenter?.onPurchaseRunning(true)
        scope.launch {
            val result = api.inRidePurchase(PurchaseRequest(packageId.toString(), WALLET))
            // Cleared before the result is handled, so the running state ends on both success and
            // failure.
            presenter?.onPurchaseRunning(false)
            when (result) {
                is NetworkResult.Success -> router?.navigateUp()
                is NetworkResult.Failure -> presenter?.onPurchaseFailed(messageOf(result.error))
            }
        }
    }

    /**
     * Uses the server's msgError for a ServerErrorException that carries one, otherwise the
     * localized fallback string, and an empty string when there is no activity.
     */
    private fun messageOf(error: NetworkErrorException): String =
        (error as? NetworkErrorException.ServerErrorException)?.msgError
            ?: activity?.getString(R.string.pro_purchase_failed).orEmpty()

    fun close() {
        router?.navigateUp()
    }

    /**
     * Cancelling first drops any pending fetch or purchase, so no presenter or router callback
     * runs after clearing.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    private companion object {
        /**
         * Sent as the payment method in each PurchaseRequest.
         */
        const val WALLET = "wallet"
    }
}
