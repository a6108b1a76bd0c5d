/*
 * Adds a marker through the map's marker operations by way of the origin entry point, using the
 * coordinates, icon and anchors copied from an AddMarkerCommand.
 */
package app.map.camera.action;

import app.map.view.MapMarkerOperations;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class AddOriginMarkerCommand extends AbstractMarkerCommand {

    public AddOriginMarkerCommand(AddMarkerCommand addMarkerCommand) {
        super(addMarkerCommand);
        Intrinsics.checkNotNullParameter(addMarkerCommand, "addMarkerCommand");
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        MapMarkerOperations markerOperations = mapView.markerManager();
        // If the view returns no marker operations, nothing happens.
        if (markerOperations != null) {
            markerOperations.addOriginMarker(getLatitude(), getLongitude(), getIcon(), getAnchorX(), getAnchorY());
        }
    }
}
