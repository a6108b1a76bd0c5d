package historyunit

import cab.snapp.arch.protocol.BasePresenter
import cab.tallano.core.data.model.responses.RideHistoryRide
import cab.tallano.ride.history_impl.presenter.RideHistoryView
import historyadapter.ChangeDestinationDialog

/** Presenter of the ride history: rows page by page, the empty list, the server's errors. */
class ChangeDestinationPresenter : BasePresenter<RideHistoryView, RideHistoryInteractor>() {
    private var adapter: ChangeDestinationDialog? = null

    fun onInitialize() {
        val rides = ChangeDestinationDialog(
            onRideClicked = { interactor?.openRide(it) },
            onEndReached = { interactor?.loadNextPage() },
            onRetry = { interactor?.loadNextPage() },
        )
        adapter = rides
        view?.setAdapter(rides)
    }

    fun onPageLoaded(page: Int, rides: List<RideHistoryRide>, hasMore: Boolean) {
        adapter?.addPage(rides, hasMore)
        if (page == 1 && rides.isEmpty()) view?.showEmptyList() else view?.hideEmptyList()
    }

    /** The first page's failure shows the server error; a later one the list's retry. */
    fun onPageFailed(page: Int, message: String?) {
        if (page == 1) view?.showServerError(message) else adapter?.onPageFailed()
    }

    fun onContactSupportClick() {
        interactor?.contactSupport()
    }

    fun onBackClick() {
        interactor?.back()
    }
}
