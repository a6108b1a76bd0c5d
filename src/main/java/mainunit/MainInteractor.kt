package mainunit

import android.os.Bundle
import app.core.passenger.data.RideDataManager
import app.deeplink.DeepLinkManager
import app.galdeto.passenger.R
import app.location.dialog.MainRouter
import app.superapp.home.ui.HomeInteractor
import appcomponent.AppComponentFactory
import cab.snapp.passenger.data.models.ServiceTypeModel
import app.location.dialog.LocationDialogInteractor
import android.location.Location
import cab.tallano.map.latlng.TallanoLatLng
import com.google.android.gms.maps.model.LatLng
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import cab.snapp.passenger.data_access_layer.core.PrivateChannel
import io.reactivex.android.schedulers.AndroidSchedulers
import mapmodule.MapModule
import app.map.MapCommandsKt
import app.map.command.CameraCommand
import app.map.camera.action.CameraAnimateLatLngTiltZoom
import app.map.camera.action.CameraAnimateLatLngZoomTilt
import app.map.camera.action.CameraFlyToLatLngTilt

/**
 * The cab's main unit: it takes the service type the super-app home picked, hands a pending deep
 * link to the main router, keeps the origin and destination the pins pick in the ride data
 * manager, and moves to the wait for a driver when a ride is requested.
 */
class MainInteractor : LocationDialogInteractor() {
    private val component get() = AppComponentFactory.getAppComponent()!!

    /** Tells the analytics that the passenger came through the cab's main screen. */
    fun declarePassage() {
        activity?.let { component.reportManagerHelper.reportScreenNameToFirebaseAndWE(it, "Cab Main") }
    }

    /** In a ride, the footer's new height changes the room the map has for the route. */
    fun onFooterLayoutChanged() {
        val origin = rideDataManager.originLatLng ?: return
        val destination = rideDataManager.destinationLatLng ?: return
        if (rideDataManager.isInRide) {
            presenter?.zoomToRoute(listOf(TallanoLatLng(origin.latitude, origin.longitude), TallanoLatLng(destination.latitude, destination.longitude)))
        }
    }

    override fun onUnitCreated() {
        super.onUnitCreated()
        joinMainMap()
        activity?.intent?.takeIf { it.hasExtra(HomeInteractor.SUPER_APP_SELECTED_CAB_SERVICE_TYPE_KEY) }?.let { intent ->
            rideDataManager.serviceTypeModel = ServiceTypeModel().apply {
                serviceType = intent.getIntExtra(HomeInteractor.SUPER_APP_SELECTED_CAB_SERVICE_TYPE_KEY, 0)
            }
            // Taken once: the main screen's view comes back after each screen over it, and the pick then stands.
            intent.removeExtra(HomeInteractor.SUPER_APP_SELECTED_CAB_SERVICE_TYPE_KEY)
        }
        val deepLinkManager = component.deepLinkManager
        if (deepLinkManager.hasPendingDeepLink() && DeepLinkManager.isDeepLinkRideRelated(deepLinkManager.deepLink)) {
            rideDataManager.setRideDeeplink(true)
        }
        deepLinkManager.handleDeepLink(router)
        addDisposable(rideDataManager.updateSignalObservable.observeOn(AndroidSchedulers.mainThread()).subscribe({ signal ->
            if (signal == RideDataManager.SIGNAL_STATE_CHANGED) onRideStateChanged(rideDataManager.currentState)
        }, { }))
        val footerChannel = PrivateChannel.getInstance().getPrivateChannelId(MAIN_FOOTER_SUBMIT_ORIGIN_DESTINATION_CHANNEL_KEY)
        addDisposable(PrivateChannel.getInstance().subscribeToPrivateChannel(footerChannel) { code -> submitPoint(code) })
        presenter?.onInitialize(rideDataManager.originLatLng?.let { TallanoLatLng(it.latitude, it.longitude) } ?: DEFAULT_CENTER,
            rideDataManager.originLatLng != null && rideDataManager.destinationLatLng == null)
        onRideStateChanged(rideDataManager.currentState)
        observeCalls()
    }

    /**
     * The one main map: its camera as the main view keeps it (mapmodule, under view_main_map_fragment) and the engine
     * that shows it (the map unit in the container view_main_map, on the app.map command bus) follow each other.
     */
    private fun joinMainMap() {
        val bus = mapModule
        val main = MapModule.getInstance()
        val moveEngine = { c: MapModule.Camera -> MapCommandsKt.changeCenterWithZoom(bus, R.id.view_main_map, c.lat, c.lng, c.zoom, -1f) }
        main.linkEngine(R.id.view_main_map_fragment, moveEngine)
        val moved = { lat: Double, lng: Double, zoom: Float? ->
            main.engineMoved(R.id.view_main_map_fragment, lat, lng, zoom?.takeIf { it > 0 } ?: main.camera(R.id.view_main_map_fragment)?.zoom ?: DEFAULT_ZOOM)
        }
        // A command sent straight to the engine (a search pick, my location, a frequent point) moves the camera at
        // once, even while the engine is not ready yet.
        addDisposable(bus.commandsObservable.filter { it.mapId == R.id.view_main_map }.subscribe({ command ->
            when (command) {
                is CameraAnimateLatLngTiltZoom -> moved(command.latitude, command.longitude, command.zoom)
                is CameraAnimateLatLngZoomTilt -> moved(command.latitude, command.longitude, command.zoom)
                is CameraFlyToLatLngTilt -> moved(command.latitude, command.longitude, null)
            }
        }, { }))
        addDisposable(bus.eventsObservable.filter { it.id == R.id.view_main_map }.subscribe({ event ->
            if (event is CameraCommand) moved(event.latitude, event.longitude, event.zoom.toFloat())
            // The engine is ready (a new view): it shows the camera the main screen keeps.
            else if (event.type == 2012) main.camera(R.id.view_main_map_fragment)?.let(moveEngine)
        }, { }))
    }

    /** The in-app call's strip follows the call; a call from the driver opens its screen. */
    private fun observeCalls() {
        val calls = component.inAppCallManager
        calls.init()
        addDisposable(calls.callInfo.observeOn(AndroidSchedulers.mainThread()).subscribe({ presenter?.onInAppCallInfo(it) }, { }))
        addDisposable(calls.calls.observeOn(AndroidSchedulers.mainThread()).subscribe({ call ->
            if (call.incoming && call.phase == cab.tallano.dakal.DakalCall.Phase.RINGING && call.callId != shownIncomingCall) {
                shownIncomingCall = call.callId
                router?.navigateTo(R.id.incomingCallController)
            }
        }, { }))
    }

    private var shownIncomingCall: String? = null

    /** The strip leads back to the call: its incoming screen while it rings here, else the call screen. */
    fun openCall() {
        val call = component.inAppCallManager.current
        when {
            call.incoming && call.phase == cab.tallano.dakal.DakalCall.Phase.RINGING -> router?.navigateTo(R.id.incomingCallController)
            call.isOngoing -> router?.navigateTo(R.id.inCallController)
        }
    }

    override fun onRideStateChanged(state: Int) {
        super.onRideStateChanged(state)
        if (state == RideDataManager.STATE_WAITING
            && router?.navigationController?.currentDestination?.id != R.id.requestRideWaitingController) {
            router?.navigateTo(R.id.requestRideWaitingController, Bundle())
        }
    }

    /** The footer or a pin submitted the point under the pin: 1 the origin, 2 the destination. */
    fun submitPoint(code: Any?) {
        val center = mapCenter() ?: return
        when (code) {
            SUBMIT_ORIGIN -> if (rideDataManager.currentState == 0) {
                reportPinFixed(1)
                setOrigin(center)
                presenter?.onOriginPicked()
                rideDataManager.stateUp()
            }
            SUBMIT_DESTINATION -> if (rideDataManager.currentState == 1) {
                reportPinFixed(2)
                setDestination(center)
                rideDataManager.stateUp()
            }
        }
    }

    /** A fix of the passenger's location: while the origin is being picked the map moves there. */
    override fun onLocationReceived(location: Location) {
        super.onLocationReceived(location)
        if (rideDataManager.currentState == RideDataManager.STATE_NONE) {
            presenter?.getCab(TallanoLatLng(location.latitude, location.longitude))
        }
    }

    /** The navigation of the footer's place in the main screen. */
    fun getFooterNavController(): NavController? =
        ((controller as? androidx.fragment.app.Fragment)?.childFragmentManager?.findFragmentById(R.id.view_main_footer_fragment) as? NavHostFragment)?.navController

    /** The point under the pins: the centre of the main map. */
    fun mapCenter(): TallanoLatLng? = MapModule.getInstance().camera(R.id.view_main_map_fragment)?.let { TallanoLatLng(it.lat, it.lng) }

    fun setOrigin(point: TallanoLatLng) {
        rideDataManager.originLatLng = LatLng(point.lat, point.lng)
    }

    private fun setDestination(point: TallanoLatLng) {
        rideDataManager.destinationLatLng = LatLng(point.lat, point.lng)
    }

    companion object {
        /** Where the map opens when there is no origin yet. */
        val DEFAULT_CENTER = TallanoLatLng(33.3152, 44.3661)
        const val DEFAULT_ZOOM = 16f
        const val MAIN_FOOTER_SUBMIT_ORIGIN_DESTINATION_CHANNEL_KEY = LocationDialogInteractor.MAIN_FOOTER_SUBMIT_ORIGIN_DESTINATION_CHANNEL_KEY
        const val SUBMIT_ORIGIN = 1
        const val SUBMIT_DESTINATION = 2
    }
}
