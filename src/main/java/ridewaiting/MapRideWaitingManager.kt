/*
 * Keeps one "waiting" marker on the map with the given id. It is placed at the origin while
 * waiting with a known origin; in every other case it is removed.
 */
package ridewaiting

import android.content.Context
import mapmodule.MapModule
import ridewaitingstate.MapRideWaitingState

/** Marks the origin while the ride waits for a driver. */
class MapRideWaitingManager(private val context: Context, private val mapId: Int) {
    fun updateMapRideWaitingState(state: MapRideWaitingState) {
        val markers = MapModule.getInstance().markers(mapId)
        val origin = state.origin
        if (state.waiting && origin != null) markers["waiting"] = MapModule.Marker("waiting", origin.lat, origin.lng)
        else markers.remove("waiting")
    }
}
