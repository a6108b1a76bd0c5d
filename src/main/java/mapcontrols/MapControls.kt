package mapcontrols

import cab.snapp.map.latlng.TallanoLatLng
import mapmodels.LocationIndicatorOptions
import mapmodels.MarkerIcon
import mapmodels.MarkerSource
import mapmodule.MapModule
import mapzoom.ZoomPadding

/** The map commands of the screens that draw a ride's points: they set the map's state in the map module. */
fun MapModule.zoomToBoundingBox(mapId: Int, lats: List<Double>, lngs: List<Double>, padding: ZoomPadding) =
    zoomToBoundingBox(mapId, lats, lngs, padding)

fun MapModule.addMarker(mapId: Int, tag: String, source: MarkerSource, point: TallanoLatLng, icon: MarkerIcon) {
    markers(mapId)[tag] = MapModule.Marker(source.name, point.lat, point.lng)
}

fun MapModule.removeMarker(mapId: Int, tag: String) {
    markers(mapId).remove(tag)
}

/** Keeps the map where it is: gestures no longer move it. */
fun MapModule.lockMap(mapId: Int) {
    lockedMaps += mapId
}

fun MapModule.updateUserLocationIndicator(mapId: Int, options: LocationIndicatorOptions) {
    if (options.visible) markers(mapId)[USER_LOCATION] = MapModule.Marker(options.source.name, 0.0, 0.0)
    else markers(mapId).remove(USER_LOCATION)
}

const val USER_LOCATION = "USER_LOCATION"

/** The maps that gestures no longer move. */
val lockedMaps = HashSet<Int>()
