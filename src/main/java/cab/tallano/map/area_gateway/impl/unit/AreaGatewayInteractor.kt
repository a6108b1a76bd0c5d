package cab.tallano.map.area_gateway.impl.unit

import areagateway.AreaGatewayListener
import areagateway.AreaGatewayPresenter
import areagateway.AreaGatewayRouter
import areagateway.AreaGateways
import cab.snapp.arch.protocol.BaseController
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.passenger.data.models.areagateway.AreaGateway
import cab.tallano.map.area_gateway.impl.view.GateItem

/**
 * The gate picker over a map: shows the gates of the area that the map's pin stands in (the area
 * the pin answer of that map gave), the one nearest the pin first chosen; confirming hands the
 * chosen gate to the unit that holds the picker.
 */
class AreaGatewayInteractor : BaseInteractor<AreaGatewayRouter, AreaGatewayPresenter>() {
    private var gates: List<GateItem> = emptyList()
    private var selected = 0
    var type: Type = Type.ORIGIN
        private set

    override fun onUnitCreated() {
        super.onUnitCreated()
        val args = arguments ?: return
        val mapId = AreaGatewayController.getMapIdFromArgs(args)
        type = AreaGatewayController.getTypeFromArgs(args)
        val gateway: AreaGateway = AreaGateways.of(mapId) ?: return
        gates = gateway.gates.orEmpty().filter { it.coordinates.size >= 2 }
            .map { GateItem(it.name, it.coordinates[1], it.coordinates[0]) }
        selected = AreaGateways.nearest(mapId, gates)
        presenter?.onGates(gateway.name, gates, selected, type)
    }

    fun onGateSelected(index: Int) {
        if (index in gates.indices) selected = index
    }

    fun confirm() {
        val gate = gates.getOrNull(selected) ?: return
        listener()?.onGateConfirmed(type, gate)
    }

    fun onInputClicked() {
        listener()?.onAreaGatewayInputClicked(type)
    }

    private fun listener(): AreaGatewayListener? =
        (controller?.parentFragment as? BaseController<*, *, *, *>)?.controllerInteractor as? AreaGatewayListener
}
