package mapmarker

import mappoint.MapPoint
import mapmodule.MapModule

/** Moves the map's own marker (the picked point). */
class MapMarkerController(private val mapId: Int) {
    fun moveMapMarker(point: MapPoint) {
        MapModule.getInstance().markers(mapId)["marker"] = MapModule.Marker("marker", point.lat, point.lng)
    }
}
