/*
 * Animates one map's camera to a latitude, longitude, zoom and tilt, then reports the result
 * through the map module. Passing itself as listener ties the view's completion callbacks to this
 * command's event publishing.
 */
package app.map.camera.action

import app.map.MapCommand
import app.map.camera.CameraOptions
import app.map.command.MapEvent
import app.map.view.MapView2
import app.map.view.MapView2.MapActionListener

class CameraAnimateLatLngZoomTilt(mapId: Int, var latitude: Double, var longitude: Double,
                                  var zoom: Float, var tilt: Float = -1f) : MapCommand(mapId), MapActionListener {
  override fun execute(mapView: MapView2) {
    mapView.animateCameraWithNewPosition(
        position = CameraOptions.builder().target(latitude, longitude).tilt(tilt).zoom(zoom).build(),
        listener = this)
  }

  override fun onCancel(abstractMapView: MapView2) {
    // Events carry the id reported by the view, not the mapId given to the constructor.
    getMapModule().publishEvent(MapEvent(abstractMapView.mapID(), 2009))
  }

  override fun doesItIncludeAnimation(): Boolean {
    return true
  }

  override fun onFinish(abstractMapView: MapView2) {
    getMapModule().publishEvent(MapEvent(abstractMapView.mapID(), 2008))
  }

}
