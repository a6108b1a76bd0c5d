/*
 * Removes one polyline from the map view by its integer id.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class RemovePolyLineCommand extends MapCommand {

    public int polyLineId;

    /**
     * The polyline id comes before mapId here, the reverse of most other commands in this package.
     */
    public RemovePolyLineCommand(int polyLineId, int mapId) {
        super(mapId);
        this.polyLineId = polyLineId;
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        mapView.removePolyLine(this.polyLineId);
    }

    public final int getPolyLineId() {
        return this.polyLineId;
    }

    public final void setPolyLineId(int polyLineId) {
        this.polyLineId = polyLineId;
    }
}
