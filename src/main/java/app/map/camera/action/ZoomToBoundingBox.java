/*
 * Moves the camera so that a set of points fits on screen, using separate top, right and bottom
 * padding and a zoom value. The points come from parallel latitude and longitude lists that
 * execute pairs by index. The command's own map id is passed to the view with them. The class
 * reports itself as animated through doesItIncludeAnimation.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapView2;
import app.map.geo.LatLng2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ZoomToBoundingBox extends MapCommand {
   public List<Double> latitudes;
   public List<Double> longitudes;
   public int paddingBottom;
   public int paddingRight;
   public int paddingTop;
   /**
    * zoom is set only by the constructor and has no getter or setter, unlike the paddings.
    */
   public int zoom;

   public ZoomToBoundingBox(int mapId, List<Double> latitudes, List<Double> longitudes, int zoom, int paddingTop, int paddingRight, int paddingBottom) {
      super(mapId);
      Intrinsics.checkNotNullParameter(latitudes, "latitudes");
      Intrinsics.checkNotNullParameter(longitudes, "longitudes");
      this.latitudes = latitudes;
      this.longitudes = longitudes;
      this.zoom = zoom;
      this.paddingTop = paddingTop;
      this.paddingRight = paddingRight;
      this.paddingBottom = paddingBottom;
   }

   @Override
   public void execute(MapView2 mapView) {
      Intrinsics.checkNotNullParameter(mapView, "mapView");
      // Both lists must be the same length and hold at least two points: sizes 3 and 3 zoom, while
      // sizes 3 and 2, or 1 and 1, do nothing. Unlike the drawing commands, a length mismatch is
      // skipped instead of throwing.
      if (this.latitudes.size() == this.longitudes.size() && this.latitudes.size() >= 2) {
         ArrayList<LatLng2> points = new ArrayList<>();
         int size = this.latitudes.size();

         for(int index = 0; index < size; ++index) {
            Double latitude = this.latitudes.get(index);
            points.add(new LatLng2(latitude, this.longitudes.get(index)));
         }

         mapView.zoomToBoundingBoxDifferentPaddings(this.getMapId(), points, this.zoom, this.paddingTop, this.paddingRight, this.paddingBottom);
      }
   }

   /**
    * Returns true for every instance, even when execute skipped the zoom because of bad input.
    */
   @Override
   public boolean doesItIncludeAnimation() {
      return true;
   }

   public final List<Double> getLatitudes() {
      return this.latitudes;
   }

   public final List<Double> getLongitudes() {
      return this.longitudes;
   }

   public final int getPaddingBottom() {
      return this.paddingBottom;
   }

   public final int getPaddingRight() {
      return this.paddingRight;
   }

   public final int getPaddingTop() {
      return this.paddingTop;
   }

   public final void setLatitudes(List<Double> latitudes) {
      Intrinsics.checkNotNullParameter(latitudes, "<set-?>");
      this.latitudes = latitudes;
   }

   public final void setLongitudes(List<Double> longitudes) {
      Intrinsics.checkNotNullParameter(longitudes, "<set-?>");
      this.longitudes = longitudes;
   }

   public final void setPaddingBottom(int paddingBottom) {
      this.paddingBottom = paddingBottom;
   }

   public final void setPaddingRight(int paddingRight) {
      this.paddingRight = paddingRight;
   }

   public final void setPaddingTop(int paddingTop) {
      this.paddingTop = paddingTop;
   }
}
