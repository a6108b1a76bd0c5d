/*
 * Fetches ride history pages in order and routes user actions. On creation it resets to page 1,
 * lets the presenter build the list and requests the first page; loadNextPage then fetches one
 * page at a time, advancing only on success and reporting results or failures to the presenter
 * with their page number.
 */
package historyunit

import androidx.lifecycle.viewModelScope
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import cab.snapp.arch.protocol.BaseInteractor
import cab.tallano.core.data.model.responses.RideHistoryRide
import cab.tallano.ride.history_impl.data.BalyNetworkRideHistoryApiService
import cab.tallano.ride.history_impl.data.BalyNetworkRideHistoryApiServiceImp
import cab.tallano.ride.history_impl.data.RideHistoryApiService
import kotlinx.coroutines.launch

/** Interactor of the ride history: fetches its pages one after another, opens a ride or support. */
class RideHistoryInteractor : BaseInteractor<ChangeDestinationTouchListener, ChangeDestinationPresenter>() {
    private val api: RideHistoryApiService by lazy {
        BalyNetworkRideHistoryApiServiceImp(BalyNetwork.create(BalyNetworkRideHistoryApiService::class.java))
    }
    private var nextPage = 1
    private var loading = false

    override fun onUnitCreated() {
        super.onUnitCreated()
        nextPage = 1
        presenter?.onInitialize()
        loadNextPage()
    }

    /** Asks for the page after the last one had, unless one is on its way. */
    fun loadNextPage() {
        // While a fetch is in flight further calls do nothing, so the list's end trigger and retry
        // cannot overlap.
        if (loading) return
        loading = true
        val page = nextPage
        viewModelScope.launch {
            val result = api.getRideHistory(page)
            loading = false
            when (result) {
                is NetworkResult.Success -> {
                    // Only success advances the page, so after a failure a retry asks for the same
                    // page: page 3 failing leaves nextPage at 3.
                    nextPage = page + 1
                    presenter?.onPageLoaded(page, result.value.rides.orEmpty(), result.value.hasMore)
                }
                is NetworkResult.Failure -> presenter?.onPageFailed(page, result.error.message)
            }
        }
    }

    fun openRide(ride: RideHistoryRide) {
        router?.routeToDetails(ride)
    }

    fun contactSupport() {
        router?.routeToSupport()
    }

    fun back() {
        router?.navigateUp()
    }

    companion object {
        const val RIDE_KEY = "RIDE_HISTORY_RIDE"
    }
}
