/*
 * Sets the rotation of the marker with the given tag by forwarding both values to the map's marker
 * operations when the command executes.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapMarkerOperations;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeMarkerRotationCommand extends MapCommand {

    public float rotation;
    public String markerTag;

    /**
     * The constructor order is mapId, rotation, markerTag, while execute passes tag before
     * rotation. Only markerTag is null-checked.
     */
    public ChangeMarkerRotationCommand(int mapId, float rotation, String markerTag) {
        super(mapId);
        Intrinsics.checkNotNullParameter(markerTag, "markerTag");
        this.rotation = rotation;
        this.markerTag = markerTag;
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        MapMarkerOperations markerOperations = mapView.markerManager();
        // A view without marker operations makes this a no-op.
        if (markerOperations != null) {
            markerOperations.changeMarkerRotation(markerTag, rotation);
        }
    }

    public final String getMarkerTag() {
        return markerTag;
    }

    public final float getRotation() {
        return rotation;
    }

    public final void setMarkerTag(String markerTag) {
        Intrinsics.checkNotNullParameter(markerTag, "<set-?>");
        this.markerTag = markerTag;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
