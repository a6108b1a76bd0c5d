/*
 * Reacts to the camera coming to rest by publishing two events through the map module: first a
 * MapEvent with code 2003, then a CameraCommand with the current target, zoom and tilt.
 */
package app.map.layer.fade;

import cab.tallano.mapmodule.mapbox.ui.MapBoxView;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import app.map.command.CameraCommand;
import app.map.command.MapEvent;

import kotlin.jvm.internal.Intrinsics;

public final class CameraIdleListener implements MapboxMap.OnCameraIdleListener {
    public final MapBoxView mapView;

    public CameraIdleListener(MapBoxView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onCameraIdle() {
        MapEvent event = new MapEvent(this.mapView.getId(), 2003);
        this.mapView.getMapModule().publishEvent(event);
        MapboxMap mapboxMap = this.mapView.mapboxMap;
        // Throws if the view has no map yet; the map is read again below for zoom and tilt.
        Intrinsics.checkNotNull(mapboxMap);
        LatLng target = mapboxMap.getCameraPosition().target;
        MapboxMap currentMap = this.mapView.mapboxMap;
        Intrinsics.checkNotNull(currentMap);
        CameraPosition cameraPosition = currentMap.getCameraPosition();
        // Zoom and tilt are cast to int, which drops the fraction: zoom 14.7 becomes 14 and tilt
        // 45.9 becomes 45.
        CameraCommand command = new CameraCommand(this.mapView.getId(), target.getLatitude(), target.getLongitude(),
                (int) cameraPosition.zoom, (int) cameraPosition.tilt);
        this.mapView.getMapModule().publishEvent(command);
    }
}
