package mainunit

import android.os.Bundle
import app.core.passenger.data.RideDataManager
import app.deeplink2.DeepLinkManager
import app.galdeto.passenger.R
import app.location.dialog.MainRouter
import app.superapp.home.ui.HomeInteractor
import appcomponent.AppComponentFactory
import cab.snapp.passenger.data.models.ServiceTypeModel
import cab.tallano.arch.protocol.BaseInteractor
import cab.tallano.map.latlng.TallanoLatLng
import com.google.android.gms.maps.model.LatLng
import io.reactivex.android.schedulers.AndroidSchedulers
import mapmodule.MapModule

/**
 * The cab's main unit: it takes the service type the super-app home picked, hands a pending deep
 * link to the main router, keeps the origin and destination the pins pick in the ride data
 * manager, and moves to the wait for a driver when a ride is requested.
 */
class MainInteractor : BaseInteractor<MainRouter, MainPresenter>() {
    private val component get() = AppComponentFactory.getAppComponent()!!
    private val rideDataManager: RideDataManager get() = component.rideDataManager

    /** The main unit declares no passages of its own: the header and footer sit in its layout. */
    fun declarePassage() {}

    override fun onUnitCreated() {
        activity?.intent?.takeIf { it.hasExtra(HomeInteractor.SUPER_APP_SELECTED_CAB_SERVICE_TYPE_KEY) }?.let { intent ->
            rideDataManager.serviceTypeModel = ServiceTypeModel().apply {
                serviceType = intent.getIntExtra(HomeInteractor.SUPER_APP_SELECTED_CAB_SERVICE_TYPE_KEY, 0)
            }
        }
        val deepLinkManager = component.deepLinkManager
        if (deepLinkManager.hasPendingDeepLink() && DeepLinkManager.isDeepLinkRideRelated(deepLinkManager.deepLink)) {
            rideDataManager.setRideDeeplink(true)
        }
        deepLinkManager.handleDeepLink(router)
        addDisposable(rideDataManager.updateSignalObservable.observeOn(AndroidSchedulers.mainThread()).subscribe({ signal ->
            if (signal == RideDataManager.SIGNAL_STATE_CHANGED) onRideStateChanged(rideDataManager.currentState)
        }, { }))
        presenter?.onInitialize(rideDataManager.originLatLng?.let { TallanoLatLng(it.latitude, it.longitude) } ?: DEFAULT_CENTER,
            rideDataManager.originLatLng != null && rideDataManager.destinationLatLng == null)
        onRideStateChanged(rideDataManager.currentState)
    }

    private fun onRideStateChanged(state: Int) {
        if (state == RideDataManager.STATE_WAITING
            && router?.navigationController?.currentDestination?.id != R.id.requestRideWaitingController) {
            router?.navigateTo(R.id.requestRideWaitingController, Bundle())
        }
    }

    /** The point under the pins: the centre of the main map. */
    fun mapCenter(): TallanoLatLng? = MapModule.getInstance().camera(R.id.view_main_map_fragment)?.let { TallanoLatLng(it.lat, it.lng) }

    fun setOrigin(point: TallanoLatLng) {
        rideDataManager.originLatLng = LatLng(point.lat, point.lng)
    }

    fun setDestination(point: TallanoLatLng) {
        rideDataManager.destinationLatLng = LatLng(point.lat, point.lng)
    }

    /** Back from the destination pin to the origin pin drops the destination picked so far. */
    fun clearOrigin() {
        rideDataManager.originLatLng = null
        rideDataManager.destinationLatLng = null
    }

    companion object {
        /** Where the map opens when there is no origin yet. */
        val DEFAULT_CENTER = TallanoLatLng(33.3152, 44.3661)
        const val DEFAULT_ZOOM = 16f
    }
}
