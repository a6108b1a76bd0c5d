/*
 * Zooms one map's camera to a new level while keeping its current target and tilt; the level is
 * checked first, then the current position is re-sent with only the zoom changed.
 */
package app.map.camera.action

import app.map.MapCommand
import app.map.camera.CameraOptions
import app.map.command.MapEvent
import app.map.view.MapView2
import app.map.view.MapView2.MapActionListener

class CameraAnimateZoomLevel(mapId: Int, var zoomLevel: Float) : MapCommand(mapId), MapActionListener {
  override fun onFinish(abstractMapView: MapView2) {
    getMapModule().publishEvent(MapEvent(abstractMapView.mapID(), 2018))
  }

  override fun onCancel(abstractMapView: MapView2) {
    getMapModule().publishEvent(MapEvent(abstractMapView.mapID(), 2019))
  }

  override fun doesItIncludeAnimation(): Boolean {
    return true
  }

  override fun execute(mapView: MapView2) {
    // Zoom levels outside 4..18 are ignored
    if (zoomLevel < 4.0f || zoomLevel > 18.0f) return
    // Example: zoomLevel 3.5 returns above and publishes nothing, while 4 and 18 both pass because
    // the bounds are inclusive.
    val position = mapView.currentCameraPosition()
    position?.let {
      mapView.animateCameraWithNewPosition(CameraOptions.builder()
        .target(it.lat, it.lng)
        .zoom(zoomLevel)
        .tilt(it.tilt)
        .build(), listener = this)
    }

  }
}
