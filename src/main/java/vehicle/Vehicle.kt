package vehicle

/** A vehicle near the passenger, as the map draws it. */
data class Vehicle(val id: String, val lat: Double, val lng: Double, val bearing: Float = 0f)
