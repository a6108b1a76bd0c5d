/*
 * Publishes every map tap to the map module as a center command that carries the tapped
 * coordinates and the view's id.
 */
package mapmodule.google.listeners;

import cab.snapp.mapmodule.google.ui.GoogleMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import app.map.command.MapCenterCommand;

public final class MapClickListener implements GoogleMap.OnMapClickListener {
    public final GoogleMapView mapView;

    public MapClickListener(GoogleMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        // Only the command is published, and the camera is not moved here.
        mapView.getMapModule().publishEvent(new MapCenterCommand(this.mapView.getId(), latLng.latitude, latLng.longitude));
    }
}
