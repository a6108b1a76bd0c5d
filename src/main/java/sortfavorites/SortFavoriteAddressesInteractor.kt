/*
 * Holds the order being edited between drags and save. onUnitCreated copies the cached favorites
 * into order and hands them to the presenter; each drag replaces order through onOrderChanged.
 * save posts every favorite's position, and only a successful answer writes the list back to the
 * cache.
 */
package sortfavorites

import androidx.lifecycle.viewModelScope
import app.core.passenger.data.FavoritesDataManager
import app.galdeto.network.model.NetworkResult
import app.rider.passenger.BaseApplication
import cab.snapp.passenger.data.models.FavoriteModel
import cab.tallano.arch.protocol.BaseInteractor
import cab.tallano.map.recurring.impl.data.model.FavoritePlaceOrder
import cab.tallano.map.recurring.impl.network.RecurringApiService
import kotlinx.coroutines.launch
import ordering.SortFavoritesRequest

/**
 * Sorts the favorite addresses: the passenger drags them into a new order, which is sent to the
 * server on save and then becomes the cached order.
 */
class SortFavoriteAddressesInteractor : BaseInteractor<SortFavoriteAddressesRouter, SortFavoriteAddressesPresenter>() {
    lateinit var favoritesDataManager: FavoritesDataManager
    lateinit var recurringApiService: RecurringApiService
    private var order: List<FavoriteModel> = emptyList()

    override fun onUnitCreated() {
        super.onUnitCreated()
        // Without an activity nothing is injected or shown, and order stays empty.
        if (activity == null) return
        BaseApplication.get().getDataManagerComponent().inject(this)
        router?.navigationController = controller?.getOvertheMapNavigationController()
        // A copy, so the list the view gets is not the data manager's own.
        val favorites = ArrayList(favoritesDataManager.cachedFavorites)
        order = favorites
        presenter?.onInitialize(favorites)
    }

    fun onOrderChanged(list: List<FavoriteModel>) {
        order = list
    }

    fun save() {
        // Positions follow the list order: A, B, C give (A.id, 0), (B.id, 1), (C.id, 2).
        val sorted = ArrayList(order)
        val request = SortFavoritesRequest(sorted.mapIndexed { position, favorite -> FavoritePlaceOrder(favorite.id, position) })
        viewModelScope.launch {
            // A failure leaves the cache as it was; its message may be null.
            when (val result = recurringApiService.sort(request)) {
                is NetworkResult.Success -> {
                    favoritesDataManager.setFavoriteList(sorted)
                    presenter?.onSaved()
                }
                is NetworkResult.Failure -> presenter?.onSaveError(result.error.message)
            }
        }
    }

    fun close() {
        router?.navigateUp()
    }
}
