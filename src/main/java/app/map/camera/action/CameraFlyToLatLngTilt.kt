/*
 * Moves one map's camera to a latitude and longitude with a tilt, through the same animated call
 * as the other camera commands, with this command as listener.
 */
package app.map.camera.action

import app.map.MapCommand
import app.map.camera.CameraOptions
import app.map.command.MapEvent
import app.map.view.MapView2
import app.map.view.MapView2.MapActionListener

class CameraFlyToLatLngTilt(mapId: Int, var latitude: Double, var longitude: Double,
                            var tilt: Float = -1f) : MapCommand(mapId), MapActionListener {
  override fun execute(mapView: MapView2) {
    mapView.animateCameraWithNewPosition(
        CameraOptions.builder().target(latitude, longitude).tilt(tilt).build(), listener = this)
  }

  /**
   * Cancel publishes code 2009 and finish publishes 2008, each tagged with the view's mapID();
   * zoom is never set here.
   */
  override fun onCancel(abstractMapView: MapView2) {
    getMapModule().publishEvent(MapEvent(abstractMapView.mapID(), 2009))
  }

  override fun onFinish(abstractMapView: MapView2) {
    getMapModule().publishEvent(MapEvent(abstractMapView.mapID(), 2008))
  }

  override fun doesItIncludeAnimation(): Boolean {
    return true
  }
}
