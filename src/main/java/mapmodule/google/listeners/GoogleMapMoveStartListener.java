/*
 * Publishes a camera-move command whenever a camera movement starts, and translates Google's
 * reason code through the active map host's reason provider.
 */
package mapmodule.google.listeners;

import cab.snapp.mapmodule.google.ui.GoogleMapView;

import com.google.android.gms.maps.GoogleMap;

import app.map.command.CameraMoveCommand;

public final class GoogleMapMoveStartListener implements GoogleMap.OnCameraMoveStartedListener {
    public final GoogleMapView mapView;

    public GoogleMapMoveStartListener(GoogleMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        // For the Google adapter, a gesture start (reason 1) is published as 1, and an API
        // animation (reason 2) is published as 2.
        mapView.getMapModule().publishEvent(new CameraMoveCommand(mapView.getId(), mapView.getMapModule().getMap().moveActualReasonWrapper().getActualReason(reason)));
    }
}
