/*
 * Draws a gateway coverage area: a polygon built from coordinates plus the gateway positions from
 * gatewaysCoordinates, in the given fill and stroke colours. Stroke width and the big and small
 * circle radii and strokes are optional. Each one left null falls back, at execute time, to the
 * matching value from the map options reached through getMapModule(). The with* methods set those
 * overrides and return this, so they chain after the constructor and must run before execute.
 * Drawing happens only on views that implement AreaGatewayListener.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapView2;
import app.map.geo.LatLng2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DrawAreaGateway extends MapCommand {
   /**
    * The five Integer fields hold optional overrides, and null means the map option value is read
    * in execute.
    */
   public Integer bigCircleRadius;
   public Integer bigCircleStroke;
   /**
    * The unchecked casts in the constructor store the caller's own lists, so later changes to them
    * show up when execute runs.
    */
   public final List<List<Double>> coordinates;
   public final List<List<Double>> gatewaysCoordinates;
   public final String gatewayId;
   public final int fillColor;
   public final int strokeColor;
   public Integer smallCircleRadius;
   public Integer smallCircleStroke;
   public Integer strokeWidth;

   @SuppressWarnings("unchecked")
   public DrawAreaGateway(int mapId, String gatewayId, List<? extends List<Double>> coordinates, List<? extends List<Double>> gatewaysCoordinates, int fillColor, int strokeColor) {
      super(mapId);
      Intrinsics.checkNotNullParameter(gatewayId, "gatewayId");
      Intrinsics.checkNotNullParameter(coordinates, "coordinates");
      Intrinsics.checkNotNullParameter(gatewaysCoordinates, "gatewaysCoordinates");
      this.gatewayId = gatewayId;
      this.coordinates = (List<List<Double>>)(List)coordinates;
      this.gatewaysCoordinates = (List<List<Double>>)(List)gatewaysCoordinates;
      this.fillColor = fillColor;
      this.strokeColor = strokeColor;
   }

   @Override
   public void execute(MapView2 mapView) {
      Intrinsics.checkNotNullParameter(mapView, "mapView");
      MapView2.AreaGatewayListener listener;
      if (mapView instanceof MapView2.AreaGatewayListener) {
         listener = (MapView2.AreaGatewayListener)mapView;
      } else {
         listener = null;
      }

      // Fewer than three area points do not form a polygon, so nothing is drawn, and a view that
      // is not a listener is skipped silently; the gateway list has no minimum and may be empty.
      if (listener != null && this.coordinates.size() >= 3) {
         // Each coordinate pair is stored as [longitude, latitude].
         List<LatLng2> areaPoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.coordinates, 10));
         Iterator<List<Double>> areaIterator = this.coordinates.iterator();

         while(areaIterator.hasNext()) {
            List<Double> coordinate = areaIterator.next();
            // A pair with fewer than two entries makes get throw IndexOutOfBoundsException.
            areaPoints.add(new LatLng2(coordinate.get(1), coordinate.get(0)));
         }

         List<LatLng2> gatewayPoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.gatewaysCoordinates, 10));
         Iterator<List<Double>> gatewayIterator = this.gatewaysCoordinates.iterator();

         while(gatewayIterator.hasNext()) {
            List<Double> coordinate = gatewayIterator.next();
            gatewayPoints.add(new LatLng2(coordinate.get(1), coordinate.get(0)));
         }

         int fillColor = this.fillColor;
         int strokeColor = this.strokeColor;
         Integer override = this.strokeWidth;
         int resolvedStrokeWidth;
         // Example: after withStrokeWidth(4) the value 4 is used, and without it the stroke width
         // from the map options is read; the four circle values below follow the same rule.
         if (override != null) {
            resolvedStrokeWidth = override;
         } else {
            resolvedStrokeWidth = this.getMapModule().getMap().mapOptions().getAreaGatewayStrokeWidth();
         }

         override = this.bigCircleRadius;
         int resolvedBigCircleRadius;
         if (override != null) {
            resolvedBigCircleRadius = override;
         } else {
            resolvedBigCircleRadius = this.getMapModule().getMap().mapOptions().getGatewayBigCircleRadiusWith();
         }

         override = this.smallCircleRadius;
         int resolvedSmallCircleRadius;
         if (override != null) {
            resolvedSmallCircleRadius = override;
         } else {
            resolvedSmallCircleRadius = this.getMapModule().getMap().mapOptions().getGatewaySmallCircleRadiusWith();
         }

         override = this.bigCircleStroke;
         int resolvedBigCircleStroke;
         if (override != null) {
            resolvedBigCircleStroke = override;
         } else {
            resolvedBigCircleStroke = this.getMapModule().getMap().mapOptions().getGatewayBigCircleStrokeWith();
         }

         override = this.smallCircleStroke;
         int resolvedSmallCircleStroke;
         if (override != null) {
            resolvedSmallCircleStroke = override;
         } else {
            resolvedSmallCircleStroke = this.getMapModule().getMap().mapOptions().getGatewaySmallCircleStrokeWith();
         }

         // gatewayId is passed without any check, so an empty id still draws, whereas
         // RemoveAreaGateway skips empty ids.
         listener.drawAreaGateway(gatewayId, areaPoints, gatewayPoints, fillColor, strokeColor, resolvedStrokeWidth, resolvedBigCircleRadius, resolvedSmallCircleRadius, resolvedBigCircleStroke, resolvedSmallCircleStroke);
      }

   }

   /**
    * Each with* setter stores an override and returns the same instance, and calling one twice
    * keeps the last value.
    */
   public final DrawAreaGateway withBigCircleRadiusWith(int value) {
      this.bigCircleRadius = value;
      return this;
   }

   public final DrawAreaGateway withBigCircleStrokeWith(int value) {
      this.bigCircleStroke = value;
      return this;
   }

   public final DrawAreaGateway withSmallCircleRadiusWith(int value) {
      this.smallCircleRadius = value;
      return this;
   }

   public final DrawAreaGateway withSmallCircleStrokeWith(int value) {
      this.smallCircleStroke = value;
      return this;
   }

   public final DrawAreaGateway withStrokeWidth(int value) {
      this.strokeWidth = value;
      return this;
   }
}
