/*
 * Animates one map's camera to a given latitude, longitude and tilt. execute passes this command
 * as listener, so the view later calls onFinish or onCancel, and each publishes one map event for
 * that map.
 */
package app.map.camera.action

import app.map.MapCommand
import app.map.camera.CameraOptions
import app.map.command.MapEvent
import app.map.view.MapView2
import app.map.view.MapView2.MapActionListener

/**
 * tilt defaults to -1f and reaches the builder unchanged; no zoom is set on the options.
 */
class CameraAnimateLatLngTilt(mapId: Int, var latitude: Double, var longitude: Double,
                              var tilt: Float = -1f) : MapCommand(mapId), MapActionListener {
  override fun execute(mapView: MapView2) {
    mapView.animateCameraWithNewPosition(
        CameraOptions.builder().target(latitude, longitude).tilt(tilt).build(), listener = this)
  }

  override fun onCancel(abstractMapView: MapView2) {
    getMapModule().publishEvent(MapEvent(abstractMapView.mapID(), 2015))
  }

  override fun onFinish(abstractMapView: MapView2) {
    getMapModule().publishEvent(MapEvent(abstractMapView.mapID(), 2014))
  }

  override fun doesItIncludeAnimation(): Boolean {
    return true
  }
}
