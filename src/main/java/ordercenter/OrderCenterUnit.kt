/*
 * Runs the order center screen. OrderCenterInteractor fetches pages of orders on a main-thread
 * coroutine scope, turns each raw card into an OrderItem, and hands the results or failures to
 * OrderCenterPresenter. The presenter drives the view's shimmers, list, footers and empty state,
 * and passes user actions back to the interactor's reload, selectCategory, loadNextPage and open.
 * The interactor alone holds the paging state: page, hasMore, category, the in-flight flag and a
 * request counter that lets the newest load win. OrdersScrollListener signals the end of the list
 * on downward scrolls, and NoOrderView inflates the empty state from its stub once and then reuses
 * it.
 */
package ordercenter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.network.BalyNetwork
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.superapp.ordercenter.impl.OrderCenterView
import cab.snapp.superapp.ordercenter.impl.network.BalyNetworkOrderCenterApiService
import cab.snapp.superapp.ordercenter.impl.network.BalyNetworkOrderCenterApiServiceImp
import cab.snapp.superapp.ordercenter.impl.network.OrderCenterApiService
import cab.snapp.superapp.ordercenter.impl.network.OrderCenterPayloadTypeAdapter
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import model.CategoryItem
import model.NoOrderData
import model.OrderItem
import ordercentermodel.OrderCenterOneData
import ordercentermodel.OrderCenterRequest
import ordercentermodel.OrderCenterResponse
import ordercentermodel.OrderCenterTwoData
import java.lang.reflect.Type

/** What the order center's list rows tell the screen. */
interface OrderCenterViewContract {
    fun onOrderCtaClick(orderItem: OrderItem, index: Int)
    fun onOrderClick(orderItem: OrderItem, index: Int)
    fun onLoadTryAgainClick()
    fun onBottomLifterClick()
}

/** Asks for the next page (as "try again" does) once the list is scrolled to its last row. */
class OrdersScrollListener(private val view: OrderCenterView, private val layoutManager: RecyclerView.LayoutManager?) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Without a LinearLayoutManager there is no last visible position to check, so the
        // listener does nothing.
        val last = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
        // Only downward scrolls (dy > 0) count, and only when the last visible row is the
        // adapter's final index; with 20 items, it fires once row 19 is visible.
        if (dy > 0 && last == (recyclerView.adapter?.itemCount ?: 0) - 1) view.onLoadTryAgainClick()
    }
}

/** The no-order state: inflated from its stub on first use; its button opens the venture. */
class NoOrderView(private val onRedirect: (NoOrderData) -> Unit) {
    /**
     * Holds the inflated layout so that later binds reuse it, because a ViewStub can be inflated
     * only once.
     */
    private var root: View? = null

    fun bind(stub: ViewStub, data: NoOrderData) {
        val view = root ?: stub.inflate().also { root = it }
        view.visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.order_center_no_order_title).text = data.title
        view.findViewById<Button>(R.id.order_center_no_order_button).apply {
            text = data.ventureTitle
            // The listener is set again on every bind, so a click always redirects with the latest
            // data.
            setOnClickListener { onRedirect(data) }
        }
    }

    fun gone() {
        root?.visibility = View.GONE
    }
}

/**
 * Loads the passenger's orders page by page (POST user/v1/orders) for the selected filter (none =
 * all) and reads each card by its type.
 */
class OrderCenterInteractor : BaseInteractor<OrderCenterRouter, OrderCenterPresenter>() {
    var api: OrderCenterApiService = BalyNetworkOrderCenterApiServiceImp(BalyNetwork.create(BalyNetworkOrderCenterApiService::class.java))
    /**
     * The Main dispatcher lets the coroutine call the presenter directly, and the SupervisorJob
     * keeps one failed child from cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val gson = Gson()
    private val cards = OrderCenterPayloadTypeAdapter(gson)
    /**
     * The card adapter gets this minimal context; any nested read it asks for goes back to the
     * same Gson.
     */
    private val gsonContext = object : JsonDeserializationContext {
        override fun <T : Any?> deserialize(json: JsonElement?, typeOfT: Type?): T = gson.fromJson(json, typeOfT)
    }
    /**
     * Stays null until selectCategory sets it, and nothing here clears it again.
     */
    private var category: String? = null
    /**
     * The last page number that loaded successfully; it is 0 until the first page arrives, which
     * keeps loadNextPage from running.
     */
    private var page = 0
    private var hasMore = true
    /**
     * Categories go to the presenter once, from the first successful response.
     */
    private var categoriesShown = false
    private var loading = false
    /**
     * Goes up by one for each load that starts; a response whose id no longer matches is dropped.
     */
    private var request = 0

    override fun onUnitCreated() {
        super.onUnitCreated()
        presenter?.onInitLoading()
        loadPage(1)
    }

    fun reload() {
        // Resets hasMore so that a list which had ended can page again; page itself changes only
        // when the new page 1 arrives.
        hasMore = true
        loadPage(1)
    }

    fun selectCategory(id: String) {
        category = id
        reload()
    }

    fun loadNextPage() {
        // Needs a loaded first page and more pages to come. If page 3 fails, page is still 2, so
        // the next call retries page 3.
        if (hasMore && page > 0) loadPage(page + 1)
    }

    private fun loadPage(number: Int) {
        // A next page does not start while any load is in flight, but a page-1 load always starts
        // and supersedes it.
        if (loading && number > 1) return
        val id = ++request
        loading = true
        // Only next pages get a loading footer; the callers show shimmers for first-page loads.
        if (number > 1) presenter?.onNextPageLoading()
        scope.launch {
            // Any exception from the call becomes a null response, which is handled below as an
            // error.
            val response = runCatching { api.fetchOrders(number, category, OrderCenterRequest()) }.getOrNull()
            // A newer load started meanwhile (a filter change moved request from 5 to 6, say), so
            // this stale result is ignored and the loading flag is left to the newer load.
            if (id != request) return@launch
            loading = false
            if (response == null) {
                // withoutCategories tells the error page whether the categories were never shown.
                presenter?.onError(firstPage = number == 1, withoutCategories = !categoriesShown)
                return@launch
            }
            // Set only on success, so paging resumes from the last page that actually loaded.
            page = number
            hasMore = response.hasMore
            if (!categoriesShown) {
                categoriesShown = true
                presenter?.onCategories(response.categories.orEmpty())
            }
            // Each raw card goes through the payload adapter. Cards whose data is neither known
            // type are dropped, and a missing title, status or price becomes an empty string.
            val orders = response.orders.orEmpty().mapNotNull { json ->
                val card = cards.deserialize(json, OrderCenterResponse::class.java, gsonContext)
                when (val data = card.payload?.data) {
                    is OrderCenterOneData -> OrderItem(card.id, data.title.orEmpty(), data.status.orEmpty(), data.ctaTitle, data.hasDetail, data.deepLink)
                    is OrderCenterTwoData -> OrderItem(card.id, data.title.orEmpty(), data.price.orEmpty(), null, data.hasDetail, data.deepLink)
                    else -> null
                }
            }
            // The page number goes along so that the presenter can tell a fresh list from an
            // appended page.
            presenter?.onOrders(number, orders, hasMore, response.noOrder)
        }
    }

    fun open(link: String?): Boolean {
        // Returns false when no activity is attached, when the link is null, or when no app
        // handles the ACTION_VIEW intent.
        val context = activity ?: return false
        link ?: return false
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            return false
        }
        return true
    }

    fun navigateBack() {
        router?.navigateUp()
    }

    override fun onCleared() {
        // Cancelling stops pending loads, so no result reaches the presenter after the unit is
        // cleared.
        scope.cancel()
        super.onCleared()
    }
}

/**
 * Turns the interactor's results into view calls and passes user actions to the interactor; each
 * call is skipped when the view or the interactor is absent.
 */
class OrderCenterPresenter : BasePresenter<OrderCenterView, OrderCenterInteractor>() {
    fun onInitLoading() {
        view?.showToolBar()
        view?.showOrderCenterShimmer()
    }

    fun onNextPageLoading() {
        view?.addLoadingFooter()
    }

    fun onCategories(categories: List<CategoryItem>) {
        if (categories.isNotEmpty()) view?.initCategoriesList(categories, 0)
    }

    fun onOrders(page: Int, orders: List<OrderItem>, hasMore: Boolean, noOrder: NoOrderData?) {
        // Clears every loading and error indicator first, whichever one the load was started with.
        val view = view ?: return
        view.hideOrderCenterShimmer()
        view.hideOrdersShimmer()
        view.hideInitErrorPage()
        view.hideSwipeRefreshLayout()
        view.removeLoadingFooter()
        // Page 1 replaces the list; later pages are appended to it.
        if (page == 1) view.resetList()
        if (page == 1 && orders.isEmpty()) {
            // An empty first page shows the no-order view, using a default NoOrderData when the
            // response brings none.
            view.showNoOrderView(noOrder ?: NoOrderData())
            return
        }
        view.hideNoOrderView()
        view.initOrdersList(orders)
        // The lifter appears only after the last page, and only when more than one page has
        // loaded.
        if (!hasMore && page > 1) view.showLifter()
    }

    fun onError(firstPage: Boolean, withoutCategories: Boolean) {
        val view = view ?: return
        view.hideOrderCenterShimmer()
        view.hideOrdersShimmer()
        view.hideSwipeRefreshLayout()
        // A failed first page takes over the screen; a failed later page only adds a try-again
        // footer.
        if (firstPage) view.showInitErrorPage(withoutCategories) else view.showTryAgainFooter()
    }

    /**
     * Retries from the error page with the whole-screen shimmer, while loadOrders shows only the
     * orders shimmer; both reload page 1.
     */
    fun getInfo() {
        view?.hideInitErrorPage()
        view?.showOrderCenterShimmer()
        interactor?.reload()
    }

    fun loadOrders() {
        view?.hideInitErrorPage()
        view?.showOrdersShimmer()
        interactor?.reload()
    }

    /**
     * Clears the current list before page 1 of the new filter loads.
     */
    fun onNewFilterSelected(id: String) {
        view?.resetList()
        view?.hideNoOrderView()
        view?.showOrdersShimmer()
        interactor?.selectCategory(id)
    }

    fun onRefreshClick() {
        interactor?.reload()
    }

    /**
     * Does nothing until a first page has loaded, or once no more pages remain.
     */
    fun onRetryClick() {
        interactor?.loadNextPage()
    }

    fun onBottomLifterClick() {
        view?.liftUp()
    }

    fun onCloseClick() {
        interactor?.navigateBack()
    }

    /** Orders again through the order's venture; without a link to it, reordering is not possible. */
    fun onTapOnCardCta(orderItem: OrderItem, index: Int) {
        // A missing interactor or a failed open both show the reorder error.
        if (interactor?.open(orderItem.deepLink) != true) view?.showReorderErrorSnack()
    }

    /** No analytics service is linked: nothing to report to. */
    fun reportTapOnCard(orderItem: OrderItem, index: Int) {
    }

    /** Opens the order's details ([title] is the receipt page's title); an order without details says so. */
    fun onOrderCardItemClick(orderItem: OrderItem, index: Int, title: String) {
        // An order without details shows the snack without trying its link.
        if (!orderItem.hasDetail || interactor?.open(orderItem.deepLink) != true) view?.showNoDetailSnack()
    }

    fun onRedirectVentureClick(data: NoOrderData) {
        // The result of open is ignored here, so a link that cannot open does nothing.
        interactor?.open(data.deepLink)
    }
}

class OrderCenterRouter : BaseRouter<OrderCenterInteractor>()
