/*
 * Drives the Pro purchase history screen. On creation, and on each retry that HistoryPresenter
 * passes on, it builds a new Pager over HistoryPagingSource and hands the first PagingData it
 * emits to the presenter. FAQ and back requests go to the router. The coroutine scope runs on the
 * main thread and is cancelled in onCleared.
 */
package history

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.galdeto.network.BalyNetwork
import cab.tallano.arch.protocol.BaseInteractor
import cab.tallano.superapp.pro.impl.core.network.BalyNetworkTallanoProApiService
import cab.tallano.superapp.pro.impl.core.network.BalyNetworkTallanoProApiServiceImp
import cab.tallano.superapp.pro.impl.core.network.TallanoProApiService
import historyrouting.HistoryRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The passenger's Pro purchases (pro/v1/history), loaded a page at a time as the list scrolls. */
class HistoryInteractor : BaseInteractor<HistoryRouter, HistoryPresenter>() {
    /**
     * Being internal and a var, the API can be swapped before the unit is created; otherwise the
     * interactor builds its own network-backed service.
     */
    internal var api: TallanoProApiService =
        BalyNetworkTallanoProApiServiceImp(BalyNetwork.create(BalyNetworkTallanoProApiService::class.java))
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onUnitCreated() {
        super.onUnitCreated()
        fetchHistory()
    }

    /** A new list from its first page (also the error screens' retry). */
    fun fetchHistory() {
        // Each call makes a fresh Pager and a fresh paging source, so a retry starts again from
        // page 1 instead of reusing a failed load.
        val pages = Pager(PagingConfig(PAGE_SIZE)) { HistoryPagingSource(api) }.flow
        // first() forwards only the first PagingData; later pages still load within it as the list
        // scrolls, but later emissions of this Pager are not passed on.
        scope.launch { presenter?.onHistory(pages.first()) }
    }

    fun navigateToFaq() {
        router?.routeToFaq()
    }

    fun navigateUp() {
        router?.navigateUp()
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    private companion object {
        /**
         * Items per page given to PagingConfig, which also derives its prefetch distance and
         * initial load size from this value by default.
         */
        const val PAGE_SIZE = 10
    }
}
