/*
 * Hides vehicle markers through the marker manager of the view given to execute.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapMarkerOperations;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class HideVehicleMarkers extends MapCommand {
   public HideVehicleMarkers(int mapId) {
      super(mapId);
   }

   @Override
   public void execute(MapView2 mapView) {
      Intrinsics.checkNotNullParameter(mapView, "mapView");
      MapMarkerOperations markerManager = mapView.markerManager();
      // markerManager() may return null, and in that case the command does nothing instead of
      // throwing.
      if (markerManager != null) {
         markerManager.setVehicleMarkersVisible(false);
      }

   }
}
