/*
 * Changes only the tilt of one map's camera: execute copies target and zoom from the current
 * camera position, swaps in the new tilt, and animates with itself as listener.
 */
package app.map.camera.action

import app.map.MapCommand
import app.map.camera.CameraOptions
import app.map.command.MapEvent
import app.map.view.MapView2
import app.map.view.MapView2.MapActionListener

class CameraAnimateTilt(mapId: Int, var tilt: Float) : MapCommand(mapId), MapActionListener {
  override fun onFinish(abstractMapView: MapView2) {
    getMapModule().publishEvent(MapEvent(abstractMapView.mapID(), 2024))
  }

  override fun onCancel(abstractMapView: MapView2) {
    getMapModule().publishEvent(MapEvent(abstractMapView.mapID(), 2025))
  }

  override fun doesItIncludeAnimation(): Boolean {
    return true
  }

  override fun execute(mapView: MapView2) {
    val position = mapView.currentCameraPosition()
    // If the view has no camera position yet, nothing is animated and this listener is never
    // registered, so no event is published.
    position?.let {
      mapView.animateCameraWithNewPosition(CameraOptions.builder()
        .target(it.lat, it.lng)
        .zoom(it.zoom)
        .tilt(tilt)
        .build(), listener = this)
    }

  }
}
