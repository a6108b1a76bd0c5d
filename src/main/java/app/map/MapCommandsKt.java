/*
 * Offers static helpers that turn plain arguments into specific map command objects and pass each
 * to the module's executeCommand, discarding the sequence number it returns. Marker helpers come
 * in two sets that differ only in the icon: a resource id wrapped in ResourceIcon, or a Bitmap
 * wrapped in BitmapIcon. Null reference arguments are rejected by Kotlin's parameter checks before
 * any command is built, while nullable Integer colours and list contents are passed on unchecked.
 * Through DefaultMapModule each command is stamped with the module, then numbered and emitted by
 * its executor.
 */
package app.map;

import android.graphics.Bitmap;

import app.map.camera.action.AddDesiredDestinationMarkerCommand;
import app.map.camera.action.AddDestinationMarkerCommand;
import app.map.camera.action.AddMarkerCommand;
import app.map.camera.action.AddMarkerOnCenterCommand;
import app.map.camera.action.AddOriginMarkerCommand;
import app.map.camera.action.AddSecondDestinationMarkerCommand;
import app.map.camera.action.AddVehicleMarkerCommand;
import app.map.camera.action.AnimateCameraCommand;
import app.map.camera.action.CameraAnimateLatLngTilt;
import app.map.camera.action.CameraAnimateLatLngTiltZoom;
import app.map.camera.action.CameraAnimateLatLngZoomTilt;
import app.map.camera.action.CameraAnimateTilt;
import app.map.camera.action.CameraAnimateZoomLevel;
import app.map.camera.action.CameraFlyToLatLngTilt;
import app.map.camera.action.ChangeMarkerAlphaCommand;
import app.map.camera.action.ChangeMarkerRotationCommand;
import app.map.camera.action.ClearMapCommand;
import app.map.camera.action.DisableTraffic;
import app.map.camera.action.DrawAreaGateway;
import app.map.camera.action.DrawPolyLine;
import app.map.camera.action.DrawPolygon;
import app.map.camera.action.EnableTrafficCommand;
import app.map.camera.action.FadeInMarker;
import app.map.camera.action.FadeOutMarker;
import app.map.camera.action.HideLocationIndicator;
import app.map.camera.action.HideVehicleMarkers;
import app.map.camera.action.LockMap;
import app.map.camera.action.PauseMapCommand;
import app.map.camera.action.RemoveAllVehiclesCommand;
import app.map.camera.action.RemoveAreaGateway;
import app.map.camera.action.RemoveMarkerCommand;
import app.map.camera.action.RemovePolyLineCommand;
import app.map.camera.action.RemovePolygonCommand;
import app.map.camera.action.ResumeMapCommand;
import app.map.camera.action.ScrollMapCommand;
import app.map.camera.action.SetMapPaddingCommand;
import app.map.camera.action.ShowLocationIndicatorCommand;
import app.map.camera.action.ShowVehicleMarkersCommand;
import app.map.camera.action.UnlockMapCommand;
import app.map.camera.action.ZoomToBoundingBox;
import app.map.camera.action.ZoomToBoundingBoxCommand;
import app.map.icon.BitmapIcon;
import app.map.icon.ResourceIcon;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MapCommandsKt {
   public static final MapCommandsKt INSTANCE = new MapCommandsKt();

   private MapCommandsKt() {
   }

   /**
    * Builds a plain AddMarkerCommand with a ResourceIcon and wraps it. executeCommand receives
    * only the wrapper, so the shown executors stamp module and sequence number on it, not on the
    * inner command.
    */
   public static final void addDesiredDestinationMarker(AbstractMapModule mapModule, String markerTag, int mapId, double lat, double lng, int resourceId, float anchorX, float anchorY) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      // The fixed trailing arguments 0.0F, 128 and null recur in all ten AddMarkerCommand calls
      // here, so a change to that constructor must be made at each one.
      mapModule.executeCommand(new AddDesiredDestinationMarkerCommand(new AddMarkerCommand(markerTag, mapId, lat, lng, new ResourceIcon(resourceId), anchorX, anchorY, 0.0F, 128, null)));
   }

   /**
    * Same shape as addDesiredDestinationMarker, but the inner AddMarkerCommand is wrapped in
    * AddDestinationMarkerCommand.
    */
   public static final void addDestinationMarker(AbstractMapModule mapModule, String markerTag, int mapId, double lat, double lng, int resourceId, float anchorX, float anchorY) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new AddDestinationMarkerCommand(new AddMarkerCommand(markerTag, mapId, lat, lng, new ResourceIcon(resourceId), anchorX, anchorY, 0.0F, 128, null)));
   }

   /**
    * Sends the AddMarkerCommand itself, unwrapped, so it is the command that gets stamped and
    * numbered.
    */
   public static final void addMarker(AbstractMapModule mapModule, String markerTag, int mapId, double lat, double lng, int resourceId, float anchorX, float anchorY) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new AddMarkerCommand(markerTag, mapId, lat, lng, new ResourceIcon(resourceId), anchorX, anchorY, 0.0F, 128, null));
   }

   /**
    * Takes no coordinates; the command gets only the tag, icon, anchors and anchorMinZoomLevel.
    */
   public static final void addMarkerOnCenter(AbstractMapModule mapModule, String markerTag, int mapId, int resourceId, float anchorX, float anchorY, float anchorMinZoomLevel) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new AddMarkerOnCenterCommand(markerTag, mapId, new ResourceIcon(resourceId), anchorX, anchorY, anchorMinZoomLevel));
   }

   /**
    * Wraps the inner marker command in AddOriginMarkerCommand; the arguments are otherwise passed
    * as in addMarker.
    */
   public static final void addOriginMarker(AbstractMapModule mapModule, String markerTag, int mapId, double lat, double lng, int resourceId, float anchorX, float anchorY) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new AddOriginMarkerCommand(new AddMarkerCommand(markerTag, mapId, lat, lng, new ResourceIcon(resourceId), anchorX, anchorY, 0.0F, 128, null)));
   }

   /**
    * Wraps the inner marker command in AddSecondDestinationMarkerCommand.
    */
   public static final void addSecondDestinationMarker(AbstractMapModule mapModule, String markerTag, int mapId, double lat, double lng, int resourceId, float anchorX, float anchorY) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new AddSecondDestinationMarkerCommand(new AddMarkerCommand(markerTag, mapId, lat, lng, new ResourceIcon(resourceId), anchorX, anchorY, 0.0F, 128, null)));
   }

   /**
    * The parameter order differs from the other marker helpers, with mapId first and markerTag
    * near the end. The command receives them in this same order, with bearing after the icon.
    */
   public static final void addVehicleMarker(AbstractMapModule mapModule, int mapId, double lat, double lng, int resourceId, float bearing, float anchorX, float anchorY, float anchorMinZoomLevel, String markerTag, float minZoomLevel) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new AddVehicleMarkerCommand(mapId, lat, lng, new ResourceIcon(resourceId), bearing, anchorX, anchorY, anchorMinZoomLevel, markerTag, minZoomLevel));
   }

   /**
    * Animates to a centre with a tilt and no zoom value.
    */
   public static final void changeCenter(AbstractMapModule mapModule, int mapId, double lat, double lng, float tilt) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new CameraAnimateLatLngTilt(mapId, lat, lng, tilt));
   }

   /**
    * changeCenterWithZoom, changeZoomAnimated and moveAnimatedWithZoom take the same mapId, lat,
    * lng, tilt, zoom list but build three different command classes, so choose by the class, not
    * by the arguments.
    */
   public static final void changeCenterWithZoom(AbstractMapModule mapModule, int mapId, double lat, double lng, float tilt, float zoom) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new CameraAnimateLatLngTiltZoom(mapId, lat, lng, tilt, zoom));
   }

   /**
    * The alpha value is passed as given; no range check is made here.
    */
   public static final void changeMarkerAlpha(AbstractMapModule mapModule, int mapId, float alpha, String markerTag) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new ChangeMarkerAlphaCommand(mapId, alpha, markerTag));
   }

   /**
    * Rotation is passed through unchanged, with no normalisation here.
    */
   public static final void changeMarkerRotation(AbstractMapModule mapModule, int mapId, float rotation, String markerTag) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new ChangeMarkerRotationCommand(mapId, rotation, markerTag));
   }

   /**
    * Changes only the tilt, through CameraAnimateTilt.
    */
   public static final void changeTilt(AbstractMapModule mapModule, int mapId, float tilt) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new CameraAnimateTilt(mapId, tilt));
   }

   /**
    * Uses AnimateCameraCommand, unlike the two other helpers with the same arguments.
    */
   public static final void changeZoomAnimated(AbstractMapModule mapModule, int mapId, double lat, double lng, float tilt, float zoom) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new AnimateCameraCommand(mapId, lat, lng, tilt, zoom));
   }

   /**
    * Sends ClearMapCommand for the given mapId only.
    */
   public static final void clearMap(AbstractMapModule mapModule, int mapId) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new ClearMapCommand(mapId));
   }

   /**
    * Removes by gatewayId, the same string key that drawAreaGateway takes.
    */
   public static final void deleteAreaGateway(AbstractMapModule mapModule, int mapId, String gatewayId) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(gatewayId, "gatewayId");
      mapModule.executeCommand(new RemoveAreaGateway(mapId, gatewayId));
   }

   /**
    * Both coordinate lists are lists of Double lists and are handed over without any check of
    * shape or size; fillColor and bigCircleRadius are plain ints.
    */
   public static final void drawAreaGateway(AbstractMapModule mapModule, int mapId, String gatewayId, List<? extends List<Double>> coordinates, List<? extends List<Double>> gatewaysCoordinates, int fillColor, int bigCircleRadius) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(gatewayId, "gatewayId");
      Intrinsics.checkNotNullParameter(coordinates, "coordinates");
      Intrinsics.checkNotNullParameter(gatewaysCoordinates, "gatewaysCoordinates");
      mapModule.executeCommand(new DrawAreaGateway(mapId, gatewayId, coordinates, gatewaysCoordinates, fillColor, bigCircleRadius));
   }

   /**
    * Latitudes and longitudes arrive as separate lists and are not checked for equal length here.
    * polyLineId is the key that removePolyLine later takes.
    */
   public static final void drawPolyLine(AbstractMapModule mapModule, int mapId, List<Double> latitudes, List<Double> longitudes, int polyLineId, int width, int color) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(latitudes, "latitudes");
      Intrinsics.checkNotNullParameter(longitudes, "longitudes");
      mapModule.executeCommand(new DrawPolyLine(mapId, latitudes, longitudes, polyLineId, width, color));
   }

   /**
    * Unlike most helpers, the lists come before mapId. fillColor and strokeColor are nullable
    * Integer values passed on without a null check, and polygonId is the key that removePolygon
    * takes.
    */
   public static final void drawPolygon(AbstractMapModule mapModule, List<Double> latitudes, List<Double> longitudes, int mapId, Integer fillColor, Integer strokeColor, int polygonId, int polygonStrokeWidth) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(latitudes, "latitudes");
      Intrinsics.checkNotNullParameter(longitudes, "longitudes");
      mapModule.executeCommand(new DrawPolygon(latitudes, longitudes, mapId, fillColor, strokeColor, polygonId, polygonStrokeWidth));
   }

   /**
    * Takes only the map id and tag, unlike changeMarkerAlpha, which also passes an alpha.
    */
   public static final void fadeInMarker(AbstractMapModule mapModule, int mapId, String markerTag) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new FadeInMarker(mapId, markerTag));
   }

   /**
    * Counterpart of fadeInMarker, with the same two arguments.
    */
   public static final void fadeOutMarker(AbstractMapModule mapModule, int mapId, String markerTag) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new FadeOutMarker(mapId, markerTag));
   }

   /**
    * Named hide, but builds DisableTraffic; showTraffic builds EnableTrafficCommand.
    */
   public static final void hideTraffic(AbstractMapModule mapModule, int mapId) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new DisableTraffic(mapId));
   }

   /**
    * Builds HideLocationIndicator; showUserLocationIndicator sends ShowLocationIndicatorCommand
    * instead.
    */
   public static final void hideUserLocationIndicator(AbstractMapModule mapModule, int mapId) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new HideLocationIndicator(mapId));
   }

   /**
    * Sends HideVehicleMarkers, which is a different command from the RemoveAllVehiclesCommand that
    * removeAllVehicles sends.
    */
   public static final void hideVehicleMarkers(AbstractMapModule mapModule, int mapId) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new HideVehicleMarkers(mapId));
   }

   /**
    * Pairs with unlockMap, which sends UnlockMapCommand for the same mapId.
    */
   public static final void lockMap(AbstractMapModule mapModule, int mapId) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new LockMap(mapId));
   }

   /**
    * Uses CameraFlyToLatLngTilt, while changeCenter with the same arguments uses
    * CameraAnimateLatLngTilt.
    */
   public static final void moveAnimated(AbstractMapModule mapModule, int mapId, double lat, double lng, float tilt) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new CameraFlyToLatLngTilt(mapId, lat, lng, tilt));
   }

   /**
    * Builds CameraAnimateLatLngZoomTilt. The class name puts zoom before tilt, but the arguments
    * go tilt then zoom, as in the other two helpers.
    */
   public static final void moveAnimatedWithZoom(AbstractMapModule mapModule, int mapId, double lat, double lng, float tilt, float zoom) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new CameraAnimateLatLngZoomTilt(mapId, lat, lng, tilt, zoom));
   }

   public static final void removeAllVehicles(AbstractMapModule mapModule, int mapId) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new RemoveAllVehiclesCommand(mapId));
   }

   /**
    * Removal is keyed by the tag given to the add helpers.
    */
   public static final void removeMarker(AbstractMapModule mapModule, int mapId, String markerTag) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      mapModule.executeCommand(new RemoveMarkerCommand(mapId, markerTag));
   }

   /**
    * Removal is keyed by the polyLineId passed to drawPolyLine.
    */
   public static final void removePolyLine(AbstractMapModule mapModule, int mapId, int polyLineId) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new RemovePolyLineCommand(mapId, polyLineId));
   }

   /**
    * Removal is keyed by the polygonId passed to drawPolygon.
    */
   public static final void removePolygon(AbstractMapModule mapModule, int mapId, int polygonId) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new RemovePolygonCommand(mapId, polygonId));
   }

   /**
    * x and y are floats passed straight to ScrollMapCommand.
    */
   public static final void scrollMap(AbstractMapModule mapModule, int mapId, float x, float y) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new ScrollMapCommand(mapId, x, y));
   }

   /**
    * The padding order is bottom, top, start, end, both here and in the command, unlike the left,
    * top, right, bottom order of zoomToBoundingBoxWithDifferentPaddingsCommand.
    */
   public static final void setMapPadding(AbstractMapModule mapModule, int mapId, int bottom, int top, int start, int end) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new SetMapPaddingCommand(mapId, bottom, top, start, end));
   }

   /**
    * Sets only the zoom, through CameraAnimateZoomLevel.
    */
   public static final void setZoom(AbstractMapModule mapModule, int mapId, float zoom) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new CameraAnimateZoomLevel(mapId, zoom));
   }

   public static final void showTraffic(AbstractMapModule mapModule, int mapId) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new EnableTrafficCommand(mapId));
   }

   public static final void showUserLocationIndicator(AbstractMapModule mapModule, int mapId) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new ShowLocationIndicatorCommand(mapId));
   }

   public static final void showVehicleMarkers(AbstractMapModule mapModule, int mapId) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new ShowVehicleMarkersCommand(mapId));
   }

   /**
    * start and stop map to ResumeMapCommand and PauseMapCommand.
    */
   public static final void start(AbstractMapModule mapModule, int mapId) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new ResumeMapCommand(mapId));
   }

   public static final void stop(AbstractMapModule mapModule, int mapId) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new PauseMapCommand(mapId));
   }

   public static final void unlockMap(AbstractMapModule mapModule, int mapId) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      mapModule.executeCommand(new UnlockMapCommand(mapId));
   }

   /**
    * Uses one padding value for all sides; the other bounding-box helper takes four.
    */
   public static final void zoomToBoundingBox(AbstractMapModule mapModule, int mapId, List<Double> latitudes, List<Double> longitudes, int paddingPx) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(latitudes, "latitudes");
      Intrinsics.checkNotNullParameter(longitudes, "longitudes");
      mapModule.executeCommand(new ZoomToBoundingBoxCommand(mapId, latitudes, longitudes, paddingPx));
   }

   /**
    * Builds ZoomToBoundingBox, not ZoomToBoundingBoxCommand, with paddings in left, top, right,
    * bottom order.
    */
   public static final void zoomToBoundingBoxWithDifferentPaddingsCommand(AbstractMapModule mapModule, int mapId, List<Double> latitudes, List<Double> longitudes, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(latitudes, "latitudes");
      Intrinsics.checkNotNullParameter(longitudes, "longitudes");
      mapModule.executeCommand(new ZoomToBoundingBox(mapId, latitudes, longitudes, paddingLeft, paddingTop, paddingRight, paddingBottom));
   }

   /**
    * Bitmap overload: the icon is null-checked and wrapped in BitmapIcon, then handled like the
    * resource version.
    */
   public static final void addDesiredDestinationMarker(AbstractMapModule mapModule, String markerTag, int mapId, double lat, double lng, Bitmap icon, float anchorX, float anchorY) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      Intrinsics.checkNotNullParameter(icon, "icon");
      BitmapIcon bitmapIcon = new BitmapIcon(icon);
      AddMarkerCommand markerCommand = new AddMarkerCommand(markerTag, mapId, lat, lng, bitmapIcon, anchorX, anchorY, 0.0F, 128, null);
      mapModule.executeCommand(new AddDesiredDestinationMarkerCommand(markerCommand));
   }

   /**
    * Same as the resource version, but with a BitmapIcon.
    */
   public static final void addDestinationMarker(AbstractMapModule mapModule, String markerTag, int mapId, double lat, double lng, Bitmap icon, float anchorX, float anchorY) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      Intrinsics.checkNotNullParameter(icon, "icon");
      BitmapIcon bitmapIcon = new BitmapIcon(icon);
      AddMarkerCommand markerCommand = new AddMarkerCommand(markerTag, mapId, lat, lng, bitmapIcon, anchorX, anchorY, 0.0F, 128, null);
      mapModule.executeCommand(new AddDestinationMarkerCommand(markerCommand));
   }

   /**
    * Bitmap counterpart of addMarker; the AddMarkerCommand is sent unwrapped.
    */
   public static final void addMarker(AbstractMapModule mapModule, String markerTag, int mapId, double lat, double lng, Bitmap icon, float anchorX, float anchorY) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      Intrinsics.checkNotNullParameter(icon, "icon");
      mapModule.executeCommand(new AddMarkerCommand(markerTag, mapId, lat, lng, new BitmapIcon(icon), anchorX, anchorY, 0.0F, 128, null));
   }

   /**
    * Bitmap counterpart of addOriginMarker.
    */
   public static final void addOriginMarker(AbstractMapModule mapModule, String markerTag, int mapId, double lat, double lng, Bitmap icon, float anchorX, float anchorY) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      Intrinsics.checkNotNullParameter(icon, "icon");
      BitmapIcon bitmapIcon = new BitmapIcon(icon);
      AddMarkerCommand markerCommand = new AddMarkerCommand(markerTag, mapId, lat, lng, bitmapIcon, anchorX, anchorY, 0.0F, 128, null);
      mapModule.executeCommand(new AddOriginMarkerCommand(markerCommand));
   }

   /**
    * Bitmap counterpart of addSecondDestinationMarker.
    */
   public static final void addSecondDestinationMarker(AbstractMapModule mapModule, String markerTag, int mapId, double lat, double lng, Bitmap icon, float anchorX, float anchorY) {
      Intrinsics.checkNotNullParameter(mapModule, "<this>");
      Intrinsics.checkNotNullParameter(markerTag, "markerTag");
      Intrinsics.checkNotNullParameter(icon, "icon");
      BitmapIcon bitmapIcon = new BitmapIcon(icon);
      AddMarkerCommand markerCommand = new AddMarkerCommand(markerTag, mapId, lat, lng, bitmapIcon, anchorX, anchorY, 0.0F, 128, null);
      mapModule.executeCommand(new AddSecondDestinationMarkerCommand(markerCommand));
   }
}
