/*
 * Makes the location indicator visible on the map view; this command never hides it.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class ShowLocationIndicatorCommand extends MapCommand {

    public ShowLocationIndicatorCommand(int mapId) {
        super(mapId);
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        mapView.setLocationIndicatorVisible(true);
    }
}
