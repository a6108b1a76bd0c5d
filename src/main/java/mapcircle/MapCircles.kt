package mapcircle

import cab.snapp.map.latlng.TallanoLatLng
import circle.CircleOffset
import circle.CircleSource
import mapmodule.MapModule
import mapzoom.ZoomPadding
import kotlin.math.cos

private const val METRES_PER_DEGREE = 111_320.0

/**
 * Draws (or redraws, by its layer id) a filled circle of [radius] metres around [center] on the
 * map [mapId], shifted by [offset].
 */
fun MapModule.upsertDimCircle(mapId: Int, layerId: String, source: CircleSource, center: TallanoLatLng, radius: Double, color: Int, offset: CircleOffset) {
    val lat = center.lat + offset.north / METRES_PER_DEGREE
    val lng = center.lng + offset.east / (METRES_PER_DEGREE * cos(Math.toRadians(center.lat)))
    circles(mapId)[layerId] = MapModule.Circle(source.id, lat, lng, radius, color)
}

/** Fits the camera to the box around the circle of [radius] metres around [center]. */
fun MapModule.zoomToCircle(mapId: Int, center: TallanoLatLng, radius: Double) {
    val dLat = radius / METRES_PER_DEGREE
    val dLng = radius / (METRES_PER_DEGREE * cos(Math.toRadians(center.lat)))
    zoomToBoundingBox(mapId, listOf(center.lat - dLat, center.lat + dLat), listOf(center.lng - dLng, center.lng + dLng), ZoomPadding(0, 0, 0, 0))
}
