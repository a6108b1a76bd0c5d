package cab.tallano.map.area_gateway.impl.view

/** One gate of an area as the gate list shows it: its name and point. */
data class GateItem(val name: String, val lat: Double, val lng: Double)
