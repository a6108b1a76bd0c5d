package rd

/** One gate of an area as the gate list shows it: its name and point. */
data class GateItem(val name: String, val lat: Double, val lng: Double)
