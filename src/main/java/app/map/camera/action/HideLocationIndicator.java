/*
 * Hides the location indicator of the view given to execute, with no checks, so each run sets its
 * visibility to false again.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class HideLocationIndicator extends MapCommand {
   public HideLocationIndicator(int mapId) {
      super(mapId);
   }

   @Override
   public void execute(MapView2 mapView) {
      Intrinsics.checkNotNullParameter(mapView, "mapView");
      mapView.setLocationIndicatorVisible(false);
   }
}
