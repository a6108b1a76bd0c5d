/*
 * Asks the map's marker operations to remove every vehicle marker and takes no arguments beyond
 * the map id.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapMarkerOperations;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveAllVehiclesCommand extends MapCommand {

    public RemoveAllVehiclesCommand(int mapId) {
        super(mapId);
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        MapMarkerOperations markerOperations = mapView.markerManager();
        // If the view has no marker operations, nothing is removed.
        if (markerOperations != null) {
            markerOperations.removeAllVehicles();
        }
    }
}
