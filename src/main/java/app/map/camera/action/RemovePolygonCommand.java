/*
 * Removes one polygon from the map view by its integer id.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class RemovePolygonCommand extends MapCommand {

    public int polygonId;

    /**
     * The polygon id comes before mapId, so the two ints are easy to swap by mistake.
     */
    public RemovePolygonCommand(int polygonId, int mapId) {
        super(mapId);
        this.polygonId = polygonId;
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        mapView.removePolygon(this.polygonId);
    }

    public final int getPolygonId() {
        return this.polygonId;
    }

    public final void setPolygonId(int polygonId) {
        this.polygonId = polygonId;
    }
}
