/*
 * Draws a line on the map from two parallel lists, where entry i of latitudes and entry i of
 * longitudes form point i. execute pairs them into LatLng2 points and hands them to the view along
 * with the id, colour and pixel width. All fields are public and can be changed through setters,
 * so the list contents at the moment execute runs are what gets drawn.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapView2;
import app.map.geo.LatLng2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DrawPolyLine extends MapCommand {
   public List<Double> latitudes;
   public int lineColor;
   public List<Double> longitudes;
   public int polylineId;
   public int widthPx;

   public DrawPolyLine(int polylineId, List<Double> latitudes, List<Double> longitudes, int lineColor, int widthPx, int mapId) {
      super(mapId);
      Intrinsics.checkNotNullParameter(latitudes, "latitudes");
      Intrinsics.checkNotNullParameter(longitudes, "longitudes");
      this.polylineId = polylineId;
      this.latitudes = latitudes;
      this.longitudes = longitudes;
      this.lineColor = lineColor;
      this.widthPx = widthPx;
   }

   @Override
   public void execute(MapView2 mapView) {
      Intrinsics.checkNotNullParameter(mapView, "mapView");
      // A line needs two points, so with fewer latitudes nothing is drawn and no error is raised.
      if (this.latitudes.size() >= 2) {
         ArrayList<LatLng2> points = new ArrayList<>();
         // The loop length comes from latitudes alone: extra longitudes are ignored, and a shorter
         // longitudes list makes get throw IndexOutOfBoundsException.
         int size = this.latitudes.size();

         for(int index = 0; index < size; ++index) {
            Double latitude = this.latitudes.get(index);
            points.add(new LatLng2(latitude, this.longitudes.get(index)));
         }

         mapView.drawPolyLine(this.polylineId, points, this.lineColor, this.widthPx);
      }

   }

   public final List<Double> getLatitudes() {
      return this.latitudes;
   }

   public final int getLineColor() {
      return this.lineColor;
   }

   public final List<Double> getLongitudes() {
      return this.longitudes;
   }

   public final int getPolylineId() {
      return this.polylineId;
   }

   public final int getWidthPx() {
      return this.widthPx;
   }

   public final void setLatitudes(List<Double> latitudes) {
      Intrinsics.checkNotNullParameter(latitudes, "<set-?>");
      this.latitudes = latitudes;
   }

   public final void setLineColor(int lineColor) {
      this.lineColor = lineColor;
   }

   public final void setLongitudes(List<Double> longitudes) {
      Intrinsics.checkNotNullParameter(longitudes, "<set-?>");
      this.longitudes = longitudes;
   }

   public final void setPolylineId(int polylineId) {
      this.polylineId = polylineId;
   }

   public final void setWidthPx(int widthPx) {
      this.widthPx = widthPx;
   }
}
