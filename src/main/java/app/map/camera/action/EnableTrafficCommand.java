/*
 * Turns traffic display on for the map view; this command never turns it off.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class EnableTrafficCommand extends MapCommand {

    public EnableTrafficCommand(int mapId) {
        super(mapId);
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        mapView.setTrafficEnabled(true);
    }
}
