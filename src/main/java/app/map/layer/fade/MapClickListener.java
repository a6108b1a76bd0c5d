/*
 * Turns each map click into a MapCenterCommand that carries the clicked latitude and longitude for
 * the view's id.
 */
package app.map.layer.fade;

import cab.tallano.mapmodule.mapbox.ui.MapBoxView;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import app.map.command.MapCenterCommand;

public final class MapClickListener implements MapboxMap.OnMapClickListener {
    public final MapBoxView mapView;

    public MapClickListener(MapBoxView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final boolean onMapClick(LatLng it) {
        MapCenterCommand command = new MapCenterCommand(this.mapView.getId(), it.getLatitude(), it.getLongitude());
        this.mapView.getMapModule().publishEvent(command);
        // Returning true marks the click as handled, so Mapbox does not pass it on to later click
        // listeners.
        return true;
    }
}
