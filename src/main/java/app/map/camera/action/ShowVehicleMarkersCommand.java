/*
 * Makes vehicle markers visible through the map's marker operations and takes no arguments beyond
 * the map id.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapMarkerOperations;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class ShowVehicleMarkersCommand extends MapCommand {

    public ShowVehicleMarkersCommand(int mapId) {
        super(mapId);
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        MapMarkerOperations markerOperations = mapView.markerManager();
        // If the view has no marker operations, visibility stays unchanged.
        if (markerOperations != null) {
            markerOperations.setVehicleMarkersVisible(true);
        }
    }
}
