/*
 * Animates one map's camera to a given position, zoom and tilt in a single move, with this command
 * as listener; finishing publishes code 2016 and cancelling publishes 2017.
 */
package app.map.camera.action

import app.map.MapCommand
import app.map.camera.CameraOptions
import app.map.command.MapEvent
import app.map.view.MapView2
import app.map.view.MapView2.MapActionListener

class CameraAnimateLatLngTiltZoom(
  mapId: Int, var latitude: Double, var longitude: Double, var zoom: Float,
  var tilt: Float = -1f
) : MapCommand(mapId), MapActionListener {

  /**
   * The var fields are read only when execute runs, so changing them beforehand changes the
   * animation that starts here.
   */
  override fun execute(mapView: MapView2) {
    mapView.animateCameraWithNewPosition(
        CameraOptions.builder().target(latitude, longitude).zoom(zoom).tilt(tilt).build(),
        listener = this)
  }

  override fun onCancel(abstractMapView: MapView2) {
    getMapModule().publishEvent(MapEvent(abstractMapView.mapID(), 2017))
  }

  override fun onFinish(abstractMapView: MapView2) {
    getMapModule().publishEvent(MapEvent(abstractMapView.mapID(), 2016))
  }

  override fun doesItIncludeAnimation(): Boolean {
    return true
  }
}
