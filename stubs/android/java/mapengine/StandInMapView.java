/*
 * Stand-in for the map engine (the Google Maps / Mapbox renderers are not served here, or draw
 * through native code): a plain view that keeps the camera, padding, markers, lines, polygons and
 * area gateways that the map module's commands set, so the screens can read them back, and that
 * publishes the camera events an engine publishes (ready, move started, idle with its target).
 * Own code; it draws nothing but its background.
 */
package mapengine;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.map.AbstractMapModule;
import app.map.camera.CameraOptions;
import app.map.command.CameraCommand;
import app.map.command.CameraMoveCommand;
import app.map.command.MapEvent;
import app.map.geo.LatLng2;
import app.map.icon.Icon;
import app.map.view.MapMarkerOperations;
import app.map.view.MapView2;

public class StandInMapView extends FrameLayout implements MapView2, MapView2.AreaGatewayListener {
    /** Engine reasons a camera move starts for (those of the Google engine, which its mapper reads). */
    public static final int REASON_GESTURE = 1;
    public static final int REASON_DEVELOPER_ANIMATION = 3;

    /** A marker as the engine keeps it. */
    public static final class Marker {
        public double lat, lng;
        public float alpha = 1f, rotation, minZoom;
        public boolean visible = true, vehicle;
        public final Icon icon;

        Marker(double lat, double lng, Icon icon) {
            this.lat = lat;
            this.lng = lng;
            this.icon = icon;
        }
    }

    public final Map<String, Marker> markers = new LinkedHashMap<>();
    public final Map<Integer, List<LatLng2>> polylines = new LinkedHashMap<>();
    public final Map<Integer, List<LatLng2>> polygons = new LinkedHashMap<>();
    public final Map<String, List<LatLng2>> areaGateways = new LinkedHashMap<>();
    public double lat, lng;
    public float zoom = 15f, tilt;
    public final int[] padding = new int[4];
    public boolean locked, locationIndicatorVisible, trafficEnabled, attached;
    private AbstractMapModule mapModule;

    private final MapMarkerOperations markerOperations = new MapMarkerOperations() {
        @Override
        public void addVehicleMarker(double lat, double lng, Icon bitmap, float anchorU, float anchorV,
                                     float markerZIndex, float minimumZoomLevelToBeVisible, String id, float markerRotation) {
            Marker marker = put(id, lat, lng, bitmap);
            marker.vehicle = true;
            marker.minZoom = minimumZoomLevelToBeVisible;
            marker.rotation = markerRotation;
        }

        @Override
        public void addDestinationMarker(double lat, double lng, Icon bitmap, float anchorU, float anchorV) {
            put("DESTINATION_MARKER_TAG", lat, lng, bitmap);
        }

        @Override
        public void addDesiredDestinationMarker(double lat, double lng, Icon bitmap, float anchorU, float anchorV) {
            put("DESIRED_DESTINATION_MARKER_TAG", lat, lng, bitmap);
        }

        @Override
        public void addSecondDestinationMarker(double lat, double lng, Icon bitmap, float anchorU, float anchorV) {
            put("SECOND_DESTINATION_MARKER_TAG", lat, lng, bitmap);
        }

        @Override
        public void addOriginMarker(double lat, double lng, Icon bitmap, float anchorU, float anchorV) {
            put("ORIGIN_MARKER_TAG", lat, lng, bitmap);
        }

        @Override
        public void fadeInMarker(String id) {
            changeMarkerAlpha(id, 1f);
        }

        @Override
        public void fadeOutMarker(String id) {
            changeMarkerAlpha(id, 0f);
        }

        @Override
        public void removeMarker(String id) {
            markers.remove(id);
        }

        @Override
        public void removeAllVehicles() {
            markers.values().removeIf(marker -> marker.vehicle);
        }

        @Override
        public void setVehicleMarkersVisible(boolean visible) {
            for (Marker marker : markers.values()) {
                if (marker.vehicle) {
                    marker.visible = visible;
                    marker.alpha = visible ? 1f : 0f;
                }
            }
        }

        @Override
        public void addMarkerOnCenter(String id, Icon bitmap, float anchorU, float anchorV, float zIndex) {
            put(id, lat, lng, bitmap);
        }

        @Override
        public void addMarker(String id, double lat, double lng, Icon bitmap, float anchorU, float anchorV, float zIndex) {
            put(id, lat, lng, bitmap).minZoom = zIndex;
        }

        @Override
        public void changeMarkerRotation(String id, float angle) {
            Marker marker = markers.get(id);
            if (marker != null) marker.rotation = angle;
        }

        @Override
        public void changeMarkerAlpha(String id, float alpha) {
            Marker marker = markers.get(id);
            if (marker != null) marker.alpha = alpha;
        }
    };

    public StandInMapView(Context context) {
        super(context);
    }

    public StandInMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Marker put(String id, double lat, double lng, Icon icon) {
        Marker marker = new Marker(lat, lng, icon);
        markers.put(id, marker);
        return marker;
    }

    private void publish(MapEvent event) {
        if (mapModule != null) mapModule.publishEvent(event);
    }

    /** Moves the camera as a gesture or an animation does: move started, then idle at the target. */
    private void moveCamera(double lat, double lng, float zoom, float tilt, int engineReason) {
        if (mapModule != null) {
            publish(new CameraMoveCommand(getId(), mapModule.getMap().moveActualReasonWrapper().getActualReason(engineReason)));
        }
        this.lat = lat;
        this.lng = lng;
        if (zoom >= 0) this.zoom = zoom;
        if (tilt >= 0) this.tilt = tilt;
        publish(new MapEvent(getId(), 2003));
        publish(new CameraCommand(getId(), this.lat, this.lng, (int) this.zoom, (int) this.tilt));
    }

    /** The user drags the map so that its center is at the given point (no-op while locked). */
    public void dragTo(double lat, double lng) {
        if (!locked) moveCamera(lat, lng, zoom, tilt, REASON_GESTURE);
    }

    @Override public void onAttach(Bundle attachBundle) {
        attached = true;
        // Ready comes a turn later, as an engine's map loads after its view attaches.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> publish(new MapEvent(getId(), 2012)));
    }

    @Override public void onStart() { }

    @Override public void onResume() { }

    @Override public void onPause() { }

    @Override public void onStop() { }

    @Override public void onDetach() {
        attached = false;
    }

    @Override public MapMarkerOperations markerManager() {
        return markerOperations;
    }

    @Override public int mapID() {
        return getId();
    }

    @Override public void setMapModule(AbstractMapModule mapModule) {
        this.mapModule = mapModule;
    }

    @Override public AbstractMapModule getMapModule() {
        return mapModule;
    }

    @Override public CameraOptions currentCameraPosition() {
        return CameraOptions.builder().target(lat, lng).zoom(zoom).tilt(tilt).build();
    }

    @Override public void animateCameraWithNewPosition(CameraOptions position, int duration, MapActionListener listener) {
        moveCamera(position.lat, position.lng, position.zoom, position.tilt, REASON_DEVELOPER_ANIMATION);
        if (listener != null) listener.onFinish(this);
    }

    @Override public void zoomToBoundingBox(int id, List<LatLng2> points, int padding) {
        zoomToBoundingBoxDifferentPaddings(id, points, padding, padding, padding, padding);
    }

    @Override public void zoomToBoundingBoxDifferentPaddings(int id, List<LatLng2> points, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        if (points.isEmpty()) return;
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (LatLng2 point : points) {
            minLat = Math.min(minLat, point.getLat());
            maxLat = Math.max(maxLat, point.getLat());
            minLng = Math.min(minLng, point.getLng());
            maxLng = Math.max(maxLng, point.getLng());
        }
        moveCamera((minLat + maxLat) / 2, (minLng + maxLng) / 2, -1, -1, REASON_DEVELOPER_ANIMATION);
    }

    @Override public void scrollMap(float x, float y) {
        publish(new MapEvent(getId(), 2010));
    }

    @Override public void setMapPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    @Override public void setMapLocked(boolean locked) {
        this.locked = locked;
    }

    @Override public void setLocationIndicatorVisible(boolean trackingEnabled) {
        locationIndicatorVisible = trackingEnabled;
    }

    @Override public void drawPolyLine(int id, List<LatLng2> polylinePoints, int progressColor, int remainingColor) {
        polylines.put(id, polylinePoints);
    }

    @Override public void drawPolygon(int id, List<LatLng2> polygonPoints, int strokeColor, Integer fillColor, Integer width) {
        polygons.put(id, polygonPoints);
    }

    @Override public void removePolyLine(int id) {
        polylines.remove(id);
    }

    @Override public void removePolygon(int id) {
        polygons.remove(id);
    }

    @Override public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        areaGateways.clear();
    }

    @Override public void setTrafficEnabled(boolean isEnabled) {
        trafficEnabled = isEnabled;
    }

    @Override public void drawAreaGateway(String areaGatewayID, List<LatLng2> polygonPoints, List<LatLng2> holes,
                                          int fillColor, int strokeColor, int strokeWidth, int markerTitleTextColor,
                                          int markerTitleSize, int textZIndex, int polygonOpacity) {
        areaGateways.put(areaGatewayID, polygonPoints);
    }

    @Override public void removeAreaGateway(String areaGatewayID) {
        areaGateways.remove(areaGatewayID);
    }
}
