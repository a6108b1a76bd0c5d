/*
 * Handles Google's camera-idle callback. It publishes an idle event and the settled camera
 * position. It then applies per-marker minimum zoom levels by setting the alpha of every added and
 * vehicle marker.
 */
package mapmodule.google.listeners;

import cab.snapp.mapmodule.google.ui.GoogleMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import app.map.command.CameraCommand;
import app.map.command.MapEvent;
import app.map.view.MarkerRegistry;
import app.map.geo.MarkerHolder;

public final class GoogleMapIdleListener implements GoogleMap.OnCameraIdleListener {
    public final GoogleMapView mapView;

    public GoogleMapIdleListener(GoogleMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onCameraIdle() {
        // googleMap is null until the map is ready, and in that case nothing is published.
        if (mapView.googleMap != null) {
            // 2003: camera became idle
            mapView.getMapModule().publishEvent(new MapEvent(mapView.getId(), 2003));
            LatLng cameraTarget = mapView.googleMap.getCameraPosition().target;
            CameraPosition cameraPosition = mapView.googleMap.getCameraPosition();
            // Zoom and tilt are truncated to int, so a zoom of 15.8 is sent as 15 and a tilt of
            // 30.5 as 30.
            mapView.getMapModule().publishEvent(new CameraCommand(mapView.getId(), cameraTarget.latitude, cameraTarget.longitude, (int) cameraPosition.zoom, (int) cameraPosition.tilt));
            MarkerRegistry<MarkerHolder<Marker>> markerManager = mapView.markerManager;
            if (markerManager != null) {
                for (MarkerHolder<Marker> markerHolder : markerManager.getAddedMarkers().values()) {
                    final float alpha;
                    // With a minimum zoom of 14, a camera zoom of 13.5 hides the marker (alpha 0),
                    // while a zoom of 14 or more shows it (alpha 1). Holders flagged not visible
                    // are skipped, so their alpha is left as it was.
                    if (markerHolder.getMinimumZoomLevel() > cameraPosition.zoom) {
                        alpha = 0f;
                    } else {
                        if (!markerHolder.isVisible()) continue;

                        alpha = 1f;
                    }

                    markerHolder.getMarker().setAlpha(alpha);
                }
                // Vehicle markers follow the same zoom rule as the added markers above.
                for (MarkerHolder<Marker> markerHolder : markerManager.getVehicleMarkers().values()) {
                    final float alpha;
                    if (markerHolder.getMinimumZoomLevel() > cameraPosition.zoom) {
                        alpha = 0f;
                    } else {
                        if (!markerHolder.isVisible()) continue;

                        alpha = 1f;
                    }

                    markerHolder.getMarker().setAlpha(alpha);
                }
            }
        }
    }
}
