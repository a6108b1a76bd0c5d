/* Stand-in for the maps SDK's map (play-services-maps is not served here; it is a renderer): it
 * keeps the camera, padding, markers, lines, polygons, style and settings that the app sets, and
 * calls the camera listeners as the SDK does (move started, then idle) for the app's camera updates
 * and for a drag of the map (dragTo). Own code; it draws nothing. */
package com.google.android.gms.maps;

import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the map's state without drawing anything. Unlike the SDK, it drops the marker-click and
 * move-canceled listeners, so neither one ever fires. animateCamera ignores the duration and never
 * calls onCancel. setMapStyle returns true even for a style the SDK would reject. dragTo and tap
 * have no counterpart in the SDK and stand in for the user's gestures.
 */
public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public final List<Polygon> polygons = new ArrayList<>();
    public final int[] padding = new int[4];
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f);
    private float minZoom = 2f, maxZoom = 21f;
    public int mapType;
    public boolean trafficEnabled, myLocationEnabled;
    public MapStyleOptions style;
    private OnCameraIdleListener idleListener;
    private OnCameraMoveStartedListener moveStartedListener;
    private OnMapClickListener mapClickListener;

    GoogleMap(View view) {
        this.view = view;
    }

    int width() {
        return view.getWidth();
    }

    int height() {
        return view.getHeight();
    }

    private void moveTo(CameraPosition target, int reason) {
        if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(reason);
        camera = new CameraPosition(target.target, Math.max(minZoom, Math.min(maxZoom, target.zoom)), target.tilt);
        if (idleListener != null) idleListener.onCameraIdle();
    }

    /** The user drags the map until its centre is at the point (not while scrolling is off). */
    public void dragTo(double latitude, double longitude) {
        if (uiSettings.isScrollGesturesEnabled()) {
            moveTo(new CameraPosition(new LatLng(latitude, longitude), camera.zoom, camera.tilt),
                OnCameraMoveStartedListener.REASON_GESTURE);
        }
    }

    /** The user taps the map at the point. */
    public void tap(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }

    public boolean setMapStyle(MapStyleOptions style) {
        this.style = style;
        return true;
    }

    public void setMapType(int type) { mapType = type; }
    public UiSettings getUiSettings() { return uiSettings; }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public void setMaxZoomPreference(float zoom) { maxZoom = zoom; }
    public void setMinZoomPreference(float zoom) { minZoom = zoom; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { }
    public void setOnCameraIdleListener(OnCameraIdleListener listener) { idleListener = listener; }
    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) { moveStartedListener = listener; }
    public void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) { }
    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }

    public void moveCamera(CameraUpdate update) {
        moveTo(update.move.apply(this), OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /** Animations end at once here: the camera moves, goes idle, then the callback hears the end. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveTo(update.move.apply(this), OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        if (callback != null) callback.onFinish();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, width(), height());
    }

    public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(polygons, options);
        polygons.add(polygon);
        return polygon;
    }
}
