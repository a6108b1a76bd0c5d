/*
 * Starts and then resumes the map view, calling onStart before onResume, the reverse of the order
 * PauseMapCommand uses.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class ResumeMapCommand extends MapCommand {

    public ResumeMapCommand(int mapId) {
        super(mapId);
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        mapView.onStart();
        mapView.onResume();
    }
}
