/*
 * Clears the map view by calling clear, with no other arguments or checks.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class ClearMapCommand extends MapCommand {

    public ClearMapCommand(int mapId) {
        super(mapId);
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        mapView.clear();
    }
}
