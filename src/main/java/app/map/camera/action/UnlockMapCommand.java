/*
 * Unlocks the map view by passing false to setMapLocked.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class UnlockMapCommand extends MapCommand {

    public UnlockMapCommand(int mapId) {
        super(mapId);
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        mapView.setMapLocked(false);
    }
}
