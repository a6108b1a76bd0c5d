/*
 * Fills a polygon on the map from parallel latitude and longitude lists, pairing entry i of each
 * into one point. It then passes the id, fill colour and the optional stroke colour and width to
 * the view. Stroke colour and width are Integer so that null can mean no value was given, and they
 * are forwarded as they are.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapView2;
import app.map.geo.LatLng2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DrawPolygon extends MapCommand {
   public int fillColor;
   public List<Double> latitudes;
   public List<Double> longitudes;
   public int polygonId;
   public Integer strokeColor;
   public Integer strokeWidth;

   public DrawPolygon(List<Double> latitudes, List<Double> longitudes, int fillColor, Integer strokeColor, Integer strokeWidth, int polygonId, int mapId) {
      super(mapId);
      Intrinsics.checkNotNullParameter(latitudes, "latitudes");
      Intrinsics.checkNotNullParameter(longitudes, "longitudes");
      this.latitudes = latitudes;
      this.longitudes = longitudes;
      this.fillColor = fillColor;
      this.strokeColor = strokeColor;
      this.strokeWidth = strokeWidth;
      this.polygonId = polygonId;
   }

   // Default-argument bridge: mask bit 8 drops the stroke color, bit 16 the stroke width.
   public DrawPolygon(List latitudes, List longitudes, int fillColor, Integer strokeColor, Integer strokeWidth, int polygonId, int mapId, int mask, DefaultConstructorMarker marker) {
      // Example: mask 24 sets both bits, so both strokes become null whatever was passed, while
      // mask 0 keeps both.
      this(latitudes, longitudes, fillColor, (mask & 8) != 0 ? null : strokeColor,
              (mask & 16) != 0 ? null : strokeWidth, polygonId, mapId);
   }

   @Override
   public void execute(MapView2 mapView) {
      Intrinsics.checkNotNullParameter(mapView, "mapView");
      // A polygon needs three vertices, so shorter input draws nothing; longitudes must be at
      // least as long as latitudes, or get throws in the loop.
      if (this.latitudes.size() >= 3) {
         ArrayList<LatLng2> points = new ArrayList<>();
         int size = this.latitudes.size();

         for(int index = 0; index < size; ++index) {
            Double latitude = this.latitudes.get(index);
            points.add(new LatLng2(latitude, this.longitudes.get(index)));
         }

         mapView.drawPolygon(this.polygonId, points, this.fillColor, this.strokeColor, this.strokeWidth);
      }

   }

   public final Integer getStrokeColor() {
      return this.strokeColor;
   }

   public final void setStrokeColor(Integer strokeColor) {
      this.strokeColor = strokeColor;
   }
}
