package cab.snapp.map.latlng

/** A point on the map. */
data class TallanoLatLng(val lat: Double, val lng: Double)
