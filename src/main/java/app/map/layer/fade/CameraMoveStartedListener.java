/*
 * Publishes a CameraMoveCommand when the camera starts moving, after passing the engine's reason
 * code through the map's reason provider, so listeners get the module's code rather than the raw
 * one.
 */
package app.map.layer.fade;

import cab.tallano.mapmodule.mapbox.ui.MapBoxView;

import com.mapbox.mapboxsdk.maps.MapboxMap;

import app.map.command.CameraMoveCommand;

public final class CameraMoveStartedListener implements MapboxMap.OnCameraMoveStartedListener {
    public final MapBoxView mapView;

    public CameraMoveStartedListener(MapBoxView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onCameraMoveStarted(int it) {
        CameraMoveCommand command = new CameraMoveCommand(this.mapView.getId(),
                this.mapView.getMapModule().getMap().moveActualReasonWrapper().getActualReason(it));
        this.mapView.getMapModule().publishEvent(command);
    }
}
