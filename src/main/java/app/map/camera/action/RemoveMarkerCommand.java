/*
 * Removes the marker with the given tag through the map's marker operations. The tag must match
 * the one used when the marker was added.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapMarkerOperations;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveMarkerCommand extends MapCommand {

    public String markerTag;

    /**
     * markerTag is null-checked before it is stored. An empty tag is accepted as is.
     */
    public RemoveMarkerCommand(int mapId, String markerTag) {
        super(mapId);
        Intrinsics.checkNotNullParameter(markerTag, "markerTag");
        this.markerTag = markerTag;
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        MapMarkerOperations markerOperations = mapView.markerManager();
        // A view that returns no marker operations ignores the command.
        if (markerOperations != null) {
            markerOperations.removeMarker(markerTag);
        }
    }

    public final String getMarkerTag() {
        return markerTag;
    }

    public final void setMarkerTag(String markerTag) {
        Intrinsics.checkNotNullParameter(markerTag, "<set-?>");
        this.markerTag = markerTag;
    }
}
