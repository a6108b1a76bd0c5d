/*
 * Publishes a move-canceled map event, tagged with the view's id, whenever Google reports that a
 * camera movement was interrupted.
 */
package mapmodule.google.listeners;

import cab.snapp.mapmodule.google.ui.GoogleMapView;

import com.google.android.gms.maps.GoogleMap;

import app.map.command.MapEvent;

public final class GoogleMapMoveCancelListener implements GoogleMap.OnCameraMoveCanceledListener {
    public final GoogleMapView mapView;

    public GoogleMapMoveCancelListener(GoogleMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onCameraMoveCanceled() {
        // 2004: camera movement was canceled
        mapView.getMapModule().publishEvent(new MapEvent(mapView.getId(), 2004));
    }
}
