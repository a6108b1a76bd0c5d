package mappoint

/** A point the main screen puts a marker on. */
data class MapPoint(val lat: Double, val lng: Double)
