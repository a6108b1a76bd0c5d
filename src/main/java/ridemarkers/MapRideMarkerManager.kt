/*
 * Keeps the ride's origin, destination and second-destination markers on one map in line with a
 * MapRideMarkersState.
 */
package ridemarkers

import android.content.Context
import mappoint.MapPoint
import mapmodule.MapModule

/** The ride's points on the map: origin, destination and second destination (null: not shown). */
data class MapRideMarkersState(val origin: MapPoint? = null, val destination: MapPoint? = null, val secondDestination: MapPoint? = null)

class MapRideMarkerManager(private val context: Context, private val mapId: Int) {
    fun updateMapRideMarkers(state: MapRideMarkersState) {
        val markers = MapModule.getInstance().markers(mapId)
        // Each point goes under the key ride:<kind>. A null point removes that marker and a
        // non-null one replaces it, so applying the same state twice leaves the same markers.
        mapOf("origin" to state.origin, "destination" to state.destination, "secondDestination" to state.secondDestination)
            .forEach { (kind, point) ->
                if (point == null) markers.remove("ride:$kind") else markers["ride:$kind"] = MapModule.Marker(kind, point.lat, point.lng)
            }
    }
}
