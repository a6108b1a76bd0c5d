/*
 * Publishes a MapEvent with code 2004 for the view's id each time the map reports a canceled
 * camera move, with no position attached.
 */
package app.map.layer.fade;

import cab.tallano.mapmodule.mapbox.ui.MapBoxView;

import com.mapbox.mapboxsdk.maps.MapboxMap;

import app.map.command.MapEvent;

public final class CameraMoveCanceledListener implements MapboxMap.OnCameraMoveCanceledListener {
    public final MapBoxView mapView;

    public CameraMoveCanceledListener(MapBoxView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onCameraMoveCanceled() {
        MapEvent event = new MapEvent(this.mapView.getId(), 2004);
        this.mapView.getMapModule().publishEvent(event);
    }
}
