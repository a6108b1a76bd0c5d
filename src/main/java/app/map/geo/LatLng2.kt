/*
 * Immutable latitude/longitude pair whose text form is labelled LatLng.
 */
package app.map.geo

data class LatLng2(val lat: Double, val lng: Double) {

    override fun toString(): String = "LatLng(lat=$lat, lng=$lng)"
}
