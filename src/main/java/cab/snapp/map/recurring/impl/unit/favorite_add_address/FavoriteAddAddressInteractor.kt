/*
 * Keeps the pin's point in centerLat and centerLng, which map camera events and moveTo both
 * update. onUnitCreated injects dependencies, starts listening to the camera, and moves either to
 * a place the opener gave or to the current location. onUnitResume applies a place picked in the
 * search that openSearch started. save stores the point and closes the screen on success.
 */
package cab.snapp.map.recurring.impl.unit.favorite_add_address

import android.os.Bundle
import app.core.passenger.data.FavoritesDataManager
import app.data.managers.LocationDataManager
import app.galdeto.passenger.R
import app.map.AbstractMapModule
import app.map.MapCommandsKt
import app.map.command.CameraCommand
import app.passenger.search.repository.SearchResultRepository
import app.passenger.search.router.SearchInteractor
import app.rider.passenger.BaseApplication
import cab.snapp.arch.protocol.BaseInteractor

/**
 * Adds a favorite address: the point is the map's center under the pin (moved by the passenger, by
 * a place from search, or given by the opener), saved with the typed name and details.
 */
class FavoriteAddAddressInteractor : BaseInteractor<FavoriteAddAddressRouter, FavoriteAddAddressPresenter>() {
    lateinit var favoritesDataManager: FavoritesDataManager
    lateinit var mapModule: AbstractMapModule
    lateinit var locationDataManager: LocationDataManager
    lateinit var searchResultRepository: SearchResultRepository

    /** The point under the pin. */
    var centerLat = 0.0
        private set
    var centerLng = 0.0
        private set
    private val mapId = R.id.favorite_add_address_map

    override fun onUnitCreated() {
        super.onUnitCreated()
        // Without an activity, everything below is skipped, including injection, so the lateinit
        // managers stay unset.
        if (activity == null) return
        // Injection must come before mapModule is read on the next line.
        BaseApplication.get().getDataManagerComponent().inject(this)
        router?.navigationController = controller?.getOvertheMapNavigationController()
        // Only camera commands for this screen's map update the point; commands for other map ids
        // are ignored.
        addDisposable(mapModule.eventsObservable
            .filter { it is CameraCommand && it.id == mapId }
            .subscribe { event ->
                val camera = event as CameraCommand
                centerLat = camera.latitude
                centerLng = camera.longitude
            })
        val arguments: Bundle? = arguments
        // The latitude key alone decides. If the longitude key is missing, getDouble returns 0.0
        // for it.
        if (arguments != null && arguments.containsKey(SearchInteractor.KEY_FAVORITE_LAT)) {
            presenter?.onPlaceChosen(arguments.getString(SearchInteractor.KEY_FAVORITE_NAME), arguments.getString(SearchInteractor.KEY_FAVORITE_ADDRESS))
            moveTo(arguments.getDouble(SearchInteractor.KEY_FAVORITE_LAT), arguments.getDouble(SearchInteractor.KEY_FAVORITE_LNG))
        } else {
            // With no known location the map is not moved, and the point stays at 0.0, 0.0 until a
            // camera event arrives.
            locationDataManager.location?.let { moveTo(it.latitude, it.longitude) }
        }
    }

    override fun onUnitResume() {
        super.onUnitResume()
        // A place picked in the search this screen opened.
        val result = searchResultRepository.searchResult.value?.get(SEARCH_REQUEST_CODE) ?: return
        // Removing the result keeps a later resume from applying the same place again.
        searchResultRepository.searchResult.value?.remove(SEARCH_REQUEST_CODE)
        presenter?.onPlaceChosen(result.name, result.address)
        // A result without coordinates still fills the name and address, but the pin stays where
        // it was.
        result.latLng?.let { moveTo(it.latitude, it.longitude) }
    }

    private fun moveTo(lat: Double, lng: Double) {
        // The point is set at once, so saving before the camera event arrives still uses the new
        // place.
        centerLat = lat
        centerLng = lng
        MapCommandsKt.moveAnimatedWithZoom(mapModule, mapId, lat, lng, ZOOM, -1f)
    }

    fun openSearch() {
        router?.routeToSearch(Bundle().apply {
            putInt(SearchInteractor.KEY_SEARCH_REQUEST_CODE, SEARCH_REQUEST_CODE)
            putInt(SearchInteractor.KEY_IS_PUSHED_FOR, PUSHED_FOR_FAVORITE)
        })
    }

    fun save(name: String, detail: String) {
        // The coordinates go out as their Double strings, e.g. 35.7 becomes "35.7".
        addDisposable(favoritesDataManager.add(centerLat.toString(), centerLng.toString(), name, detail)
            .subscribe({
                presenter?.onSaved()
                // The screen closes only after a successful save. On error the message, which may
                // be null, goes to the presenter and the screen stays open.
                close()
            }, { error -> presenter?.onSaveError(error.message) }))
    }

    fun close() {
        router?.navigateUp()
    }

    companion object {
        const val SEARCH_REQUEST_CODE = 1358
        const val PUSHED_FOR_FAVORITE = 3
        /**
         * Zoom level that moveTo applies with each animated move.
         */
        const val ZOOM = 16f
    }
}
