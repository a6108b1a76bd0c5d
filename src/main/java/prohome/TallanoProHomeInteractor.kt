/*
 * Loads the Pro home and turns its sections into list rows plus an optional footer offer, then
 * hands each state to the presenter. fetchHome runs when the unit is created and again after each
 * successful purchase. subscribe turns the purchase loading state on before the wallet purchase
 * and off after it. The footer is shared state: toRows rebuilds it for each response, a load
 * failure clears it, and setPurchaseRunning changes its button's loading flag. Every coroutine
 * runs on the main dispatcher in one scope, which onCleared cancels.
 */
package prohome

import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import cab.tallano.arch.protocol.BaseInteractor
import cab.tallano.superapp.pro.impl.core.network.BalyNetworkTallanoProApiService
import cab.tallano.superapp.pro.impl.core.network.BalyNetworkTallanoProApiServiceImp
import cab.tallano.superapp.pro.impl.core.network.TallanoProApiService
import content.ContentResponse
import homecontent.ContentItem
import homecontent.FaqListItem
import homecontent.ViewAllFaqItem
import homelist.ListItem
import homepackage.PackageItem
import cab.snapp.superapp.pro.impl.common.data.model.procontent.carousel_package.SnappProPackageSectionType
import homerouter.SnappProHomeRouter
import homestate.CtaAction
import homestate.FooterModel
import homestate.HomeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import models.CtaItem
import prosection.TallanoProFaqSection
import prosection.TallanoProPackageSectionItem
import prosection.TallanoProStatusCardSection
import request.PurchaseRequest
import resources.R

/**
 * The Pro home (pro/v1/home): the passenger's subscription or the packages on offer, and a few
 * questions. A single package is offered in the footer, card and tiered
 * packages as cards. Buying pays from the
 * wallet; the backend decides, and the home is loaded again to show the subscription.
 */
class TallanoProHomeInteractor : BaseInteractor<SnappProHomeRouter<TallanoProHomeInteractor>, TallanoProHomePresenter>() {
    /**
     * An internal var, so another TallanoProApiService can be assigned within the module in place
     * of the network-backed one.
     */
    internal var api: TallanoProApiService =
        BalyNetworkTallanoProApiServiceImp(BalyNetwork.create(BalyNetworkTallanoProApiService::class.java))
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others, and Main lets results
     * reach the presenter directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var footer: FooterModel? = null

    override fun onUnitCreated() {
        super.onUnitCreated()
        fetchHome()
    }

    fun fetchHome() {
        // Loading goes out with a null footer, so the presenter hides any footer while the home
        // loads.
        presenter?.onHomeState(HomeState.Loading, null)
        scope.launch {
            when (val result = api.getHomeContent()) {
                is NetworkResult.Success -> {
                    val rows = toRows(result.value)
                    // Sections that yield no rows count as Failed, not as an empty Success. The
                    // footer passed here was just set by toRows. For example, a response holding
                    // only one section with a single package of another type gives no rows but a
                    // footer, so it shows Failed along with that footer.
                    presenter?.onHomeState(if (rows.isEmpty()) HomeState.Failed else HomeState.Success(rows), footer)
                }
                is NetworkResult.Failure -> {
                    footer = null
                    presenter?.onHomeState(HomeState.Error(result.error), null)
                }
            }
        }
    }

    private fun toRows(content: ContentResponse): List<ListItem> {
        val rows = ArrayList<ListItem>()
        // Reset first so that a footer from an earlier response does not outlive a response that
        // offers no single package.
        footer = null
        // activity may be null; then formatted texts become empty strings, and a single package
        // falls back to a row.
        val context = activity
        for (section in content.sections.orEmpty()) {
            when (section) {
                is TallanoProStatusCardSection -> rows += ContentItem(
                    STATUS_ID,
                    section.title.orEmpty(),
                    context?.getString(R.string.pro_remaining_days, section.remainingDays).orEmpty(),
                )
                is TallanoProPackageSectionItem -> {
                    // A package section without packageSection adds nothing.
                    val packageSection = section.packageSection ?: continue
                    // singleOrNull gives null for zero packages or for several.
                    val single = packageSection.packages.singleOrNull()
                    // Packages become list rows for card or tiered sections, for zero or several
                    // packages, or without a context. Only a lone package of another type becomes
                    // the footer. For example, two packages of another type give two PackageItem
                    // rows.
                    if (packageSection.type in CARD_TYPES || single == null || context == null) {
                        rows += packageSection.packages.map { PackageItem(it.id, it.title.orEmpty(), it.price, it.days) }
                    } else {
                        // The same formatted price fills both salePrice and totalPrice, with no
                        // discount.
                        val price = context.getString(R.string.pro_price, single.price)
                        // A later single-package section in the same response replaces this
                        // footer.
                        footer = FooterModel(
                            description = context.getString(R.string.pro_package_footer, single.title.orEmpty(), single.days),
                            ctaItem = CtaItem(context.getString(R.string.pro_subscribe)),
                            discountPercent = null,
                            salePrice = price,
                            totalPrice = price,
                            ctaAction = CtaAction(single.id),
                        )
                    }
                }
                is TallanoProFaqSection -> {
                    rows += section.items.orEmpty().map { FaqListItem(it.id, it.question) }
                    // ViewAllFaqItem is appended once, after the questions, when the section says
                    // more exist.
                    if (section.hasMore) rows += ViewAllFaqItem
                }
            }
        }
        return rows
    }

    fun subscribe(packageId: Long) {
        // Set before the call, so the button shows loading at once.
        setPurchaseRunning(packageId, true)
        scope.launch {
            // The package id is sent as a string, with the wallet as the payment method.
            val result = api.purchase(PurchaseRequest(packageId.toString(), WALLET))
            // Cleared whatever the result, before success reloads the home or failure shows a
            // message.
            setPurchaseRunning(packageId, false)
            when (result) {
                is NetworkResult.Success -> fetchHome()
                is NetworkResult.Failure -> presenter?.onPurchaseFailed(messageOf(result.error))
            }
        }
    }

    private fun setPurchaseRunning(packageId: Long, running: Boolean) {
        // Only a footer whose ctaAction.paymentId equals packageId gets its button's loading flag
        // changed; any other footer, or none, stays as it is. For example, with a footer for
        // package 7, subscribe(7) sets it loading, while subscribe(9) from a card leaves it
        // untouched.
        footer = footer?.takeIf { it.ctaAction.paymentId == packageId }?.let { it.copy(ctaItem = it.ctaItem.copy(loading = running)) } ?: footer
        presenter?.onPurchaseRunning(packageId, running, footer)
    }

    /**
     * Uses the server's message when there is one. Other errors, or a server error without
     * msgError, fall back to the generic string, or to empty text without an activity.
     */
    private fun messageOf(error: NetworkErrorException): String =
        (error as? NetworkErrorException.ServerErrorException)?.msgError
            ?: activity?.getString(R.string.pro_purchase_failed).orEmpty()

    /** The subscription card's button: its questions. */
    fun onContentCta(contentItem: ContentItem) = navigateToFaq()

    fun navigateToFaq() {
        router?.routeToFaq()
    }

    fun navigateUp() {
        router?.navigateUp()
    }

    override fun onCleared() {
        // Cancelling stops pending loads and purchases, so none of them reaches the presenter
        // after the unit is cleared.
        scope.cancel()
        super.onCleared()
    }

    private companion object {
        const val STATUS_ID = "status"
        const val WALLET = "wallet"
        val CARD_TYPES = setOf(SnappProPackageSectionType.CARD_PACKAGE.key, SnappProPackageSectionType.TIERED_PACKAGE.key)
    }
}
