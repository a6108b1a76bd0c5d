/*
 * Fades in one marker, picked by its tag, through the marker manager of the view given to execute.
 * The tag is set at construction and can be replaced through the setter before the command runs.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapMarkerOperations;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class FadeInMarker extends MapCommand {
   public String markerTag;

   public FadeInMarker(int mapId, String markerTag) {
      super(mapId);
      // Null is rejected here and in the setter, so execute always passes a non-null tag.
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      this.markerTag = markerTag;
   }

   @Override
   public void execute(MapView2 mapView) {
      Intrinsics.checkNotNullParameter(mapView, "mapView");
      MapMarkerOperations markerManager = mapView.markerManager();
      // With no marker manager, the fade is skipped silently.
      if (markerManager != null) {
         markerManager.fadeInMarker(this.markerTag);
      }

   }

   public final String getMarkerTag() {
      return this.markerTag;
   }

   public final void setMarkerTag(String markerTag) {
      Intrinsics.checkNotNullParameter(markerTag, "<set-?>");
      this.markerTag = markerTag;
   }
}
