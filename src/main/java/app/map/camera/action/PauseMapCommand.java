/*
 * Pauses and then stops the map view, calling onPause before onStop, the reverse of the order
 * ResumeMapCommand uses.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class PauseMapCommand extends MapCommand {

    public PauseMapCommand(int mapId) {
        super(mapId);
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        mapView.onPause();
        mapView.onStop();
    }
}
