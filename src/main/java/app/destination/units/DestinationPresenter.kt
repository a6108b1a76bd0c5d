package app.destination.units

import android.os.Bundle
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import areagateway.AreaGatewayListener
import areagateway.AreaGateways
import cab.snapp.arch.protocol.BaseInteractor
import cab.tallano.map.area_gateway.impl.unit.Type
import cab.tallano.passenger.data_access_layer.network.requests.PinRequest
import mapmodule.MapModule
import cab.tallano.map.area_gateway.impl.view.GateItem
import seconddestination.SecondDestinationPresenter

/**
 * The second-destination unit's interactor: the pin at the map's centre is the second
 * destination; each place the map comes to rest is asked of the pin service for its address and
 * the area it stands in; an area with gates opens the gate picker, whose gate is taken as the
 * point. Confirming hands the point back to the ride options editor that opened the unit.
 */
class DestinationPresenter : BaseInteractor<DestinationRouter, SecondDestinationPresenter>(), AreaGatewayListener {
    private var lat = 0.0
    private var lng = 0.0
    private var address: String? = null
    private var pinKnown = false
    private val cameraListener: (MapModule.Camera) -> Unit = { onPinMoved(it.lat, it.lng) }

    override fun onUnitCreated() {
        super.onUnitCreated()
        setShouldHandleBack(true)
        MapModule.getInstance().addCameraIdleListener(MAP_ID, cameraListener)
        val ride = AppComponentFactory.getAppComponent()?.rideDataManager
        val start = ride?.destinationLatLng ?: return
        presenter?.onPinMoving()
        MapModule.getInstance().changeCenter(MAP_ID, start.latitude, start.longitude, ZOOM)
    }

    override fun onUnitStop() {
        super.onUnitStop()
        MapModule.getInstance().removeCameraIdleListener(MAP_ID, cameraListener)
    }

    override fun onBackPressed() {
        router?.close()
    }

    private fun onPinMoved(lat: Double, lng: Double) {
        this.lat = lat
        this.lng = lng
        pinKnown = false
        presenter?.onPinMoving()
        val dataLayer = AppComponentFactory.getAppComponent()?.dataLayer ?: return
        addDisposable(dataLayer.getPin(PinRequest(lat, lng)).subscribe({ response ->
            if (lat != this.lat || lng != this.lng) return@subscribe
            address = response.tallanoFormattedAddress
            pinKnown = true
            val gateway = response.areaGateway?.takeIf { !it.gates.isNullOrEmpty() }
            AreaGateways.put(MAP_ID, gateway)
            if (gateway != null) router?.showAreaGateway(MAP_ID) else router?.hideAreaGateway()
            presenter?.onPinAddress(address)
        }, { presenter?.onPinFailed() }))
    }

    fun confirm() {
        if (!pinKnown) return
        val point = Bundle()
        point.putDouble(KEY_LAT, lat)
        point.putDouble(KEY_LNG, lng)
        point.putString(KEY_ADDRESS, address)
        router?.returnSecondDestination(point)
    }

    fun close() {
        router?.close()
    }

    override fun onGateConfirmed(type: Type, gate: GateItem) {
        lat = gate.lat
        lng = gate.lng
        address = gate.name
        pinKnown = true
        router?.hideAreaGateway()
        confirm()
    }

    override fun onAreaGatewayInputClicked(type: Type) {
        router?.routeToSearchUnit(Bundle())
    }

    companion object {
        val MAP_ID = R.id.view_second_destination_map_parent
        const val ZOOM = 16f
        const val KEY_LAT = "lat"
        const val KEY_LNG = "lng"
        const val KEY_ADDRESS = "address"
    }
}
