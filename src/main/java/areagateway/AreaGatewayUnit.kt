package areagateway

import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.passenger.data.models.areagateway.AreaGateway
import cab.tallano.map.area_gateway.impl.unit.AreaGatewayInteractor
import cab.tallano.map.area_gateway.impl.unit.AreaGatewayView
import cab.tallano.map.area_gateway.impl.unit.Type
import mapmodule.MapModule
import cab.tallano.map.area_gateway.impl.view.GateItem

/** The unit that holds a gate picker hears of its confirmed gate and of a tap on its address bar. */
interface AreaGatewayListener {
    fun onGateConfirmed(type: Type, gate: GateItem)
    fun onAreaGatewayInputClicked(type: Type)
}

/** The area (with its gates) that each map's last pin answer gave, by the map's id. */
object AreaGateways {
    private val gateways = HashMap<Int, AreaGateway>()

    fun put(mapId: Int, gateway: AreaGateway?) {
        if (gateway == null) gateways.remove(mapId) else gateways[mapId] = gateway
    }

    fun of(mapId: Int): AreaGateway? = gateways[mapId]

    /** The index of the gate nearest the map's centre (the first when the map has no camera). */
    fun nearest(mapId: Int, gates: List<GateItem>): Int {
        val camera = MapModule.getInstance().camera(mapId) ?: return 0
        return gates.indices.minByOrNull {
            val dLat = gates[it].lat - camera.lat
            val dLng = gates[it].lng - camera.lng
            dLat * dLat + dLng * dLng
        } ?: 0
    }
}

class AreaGatewayPresenter : BasePresenter<AreaGatewayView, AreaGatewayInteractor>() {
    override fun onReady() {
        super.onReady()
        val view = view ?: return
        view.areaGatewayView.onValueChangedListener = { interactor?.onGateSelected(it) }
        interactor?.addDisposable(view.confirmButtonClicks.subscribe { interactor?.confirm() })
    }

    fun onGates(areaName: String, gates: List<GateItem>, selected: Int, type: Type) {
        val view = view ?: return
        view.showFormattedAddress(areaName)
        view.setSearchIcon(if (type == Type.ORIGIN) R.drawable.ic_pin_origin else R.drawable.ic_pin)
        view.setButtonText(if (type == Type.ORIGIN) -1 else R.string.area_gateway_confirm_destination)
        view.areaGatewayView.value = selected
        view.areaGatewayView.displayedValues = gates
    }

    fun onInputClicked() {
        interactor?.onInputClicked()
    }
}

class AreaGatewayRouter : BaseRouter<AreaGatewayInteractor>()
