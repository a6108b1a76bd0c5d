/*
 * Locks the map view given to execute by setting its locked flag to true; running it again just
 * sets the flag once more.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class LockMap extends MapCommand {
   public LockMap(int mapId) {
      super(mapId);
   }

   @Override
   public void execute(MapView2 mapView) {
      Intrinsics.checkNotNullParameter(mapView, "mapView");
      mapView.setMapLocked(true);
   }
}
