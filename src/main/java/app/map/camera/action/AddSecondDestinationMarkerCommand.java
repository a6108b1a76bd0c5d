/*
 * Adds a marker through the map's marker operations by way of the second-destination entry point,
 * using the coordinates, icon and anchors copied from an AddMarkerCommand.
 */
package app.map.camera.action;

import app.map.view.MapMarkerOperations;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class AddSecondDestinationMarkerCommand extends AbstractMarkerCommand {

    public AddSecondDestinationMarkerCommand(AddMarkerCommand addMarkerCommand) {
        super(addMarkerCommand);
        Intrinsics.checkNotNullParameter(addMarkerCommand, "addMarkerCommand");
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        MapMarkerOperations markerOperations = mapView.markerManager();
        // A view with no marker operations makes this a silent no-op.
        if (markerOperations != null) {
            markerOperations.addSecondDestinationMarker(getLatitude(), getLongitude(), getIcon(), getAnchorX(), getAnchorY());
        }
    }
}
