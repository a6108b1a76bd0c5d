/*
 * Changes the alpha of the marker with the given tag by forwarding both values to the map's marker
 * operations when the command executes.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapMarkerOperations;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeMarkerAlphaCommand extends MapCommand {

    public float alpha;
    public String markerTag;

    /**
     * mapId comes first, then alpha, then markerTag. Only markerTag is null-checked, and alpha is
     * stored without range checks.
     */
    public ChangeMarkerAlphaCommand(int mapId, float alpha, String markerTag) {
        super(mapId);
        Intrinsics.checkNotNullParameter(markerTag, "markerTag");
        this.alpha = alpha;
        this.markerTag = markerTag;
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        MapMarkerOperations markerOperations = mapView.markerManager();
        // If the view returns no marker operations, the alpha stays unchanged and no error is
        // raised.
        if (markerOperations != null) {
            markerOperations.changeMarkerAlpha(markerTag, alpha);
        }
    }

    public final float getAlpha() {
        return alpha;
    }

    public final String getMarkerTag() {
        return markerTag;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public final void setMarkerTag(String markerTag) {
        Intrinsics.checkNotNullParameter(markerTag, "<set-?>");
        this.markerTag = markerTag;
    }
}
