/*
 * Turns traffic display off on the map view given to execute; the map id only goes to the
 * MapCommand base constructor.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class DisableTraffic extends MapCommand {
   public DisableTraffic(int mapId) {
      super(mapId);
   }

   @Override
   public void execute(MapView2 mapView) {
      Intrinsics.checkNotNullParameter(mapView, "mapView");
      mapView.setTrafficEnabled(false);
   }
}
