/*
 * Adds a tagged marker when executed without carrying any coordinates, so the position is left to
 * addMarkerOnCenter in the view's marker operations. Icon, anchors and minZoomLevel are passed
 * through unchanged, and minZoomLevel is -1 when the caller omits it.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.icon.Icon;
import app.map.view.MapMarkerOperations;
import app.map.view.MapView2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddMarkerOnCenterCommand extends MapCommand {

    public String markerTag;
    public Icon icon;
    public float anchorX;
    public float anchorY;
    public float minZoomLevel;

    /**
     * markerTag and icon are null-checked before any field is assigned. The anchors and
     * minZoomLevel are stored as given.
     */
    public AddMarkerOnCenterCommand(String markerTag, int mapId, Icon icon, float anchorX, float anchorY, float minZoomLevel) {
        super(mapId);
        Intrinsics.checkNotNullParameter(markerTag, "markerTag");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.markerTag = markerTag;
        this.icon = icon;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.minZoomLevel = minZoomLevel;
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        MapMarkerOperations markerOperations = mapView.markerManager();
        // A view without marker operations ignores the command.
        if (markerOperations != null) {
            markerOperations.addMarkerOnCenter(markerTag, icon, anchorX, anchorY, minZoomLevel);
        }
    }

    public final String getMarkerTag() {
        return markerTag;
    }

    public final Icon getIcon() {
        return icon;
    }

    public final float getAnchorX() {
        return anchorX;
    }

    public final float getAnchorY() {
        return anchorY;
    }

    public final float getMinZoomLevel() {
        return minZoomLevel;
    }

    public final void setMarkerTag(String markerTag) {
        Intrinsics.checkNotNullParameter(markerTag, "<set-?>");
        this.markerTag = markerTag;
    }

    public final void setIcon(Icon icon) {
        Intrinsics.checkNotNullParameter(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setAnchorX(float anchorX) {
        this.anchorX = anchorX;
    }

    public final void setAnchorY(float anchorY) {
        this.anchorY = anchorY;
    }

    public final void setMinZoomLevel(float minZoomLevel) {
        this.minZoomLevel = minZoomLevel;
    }

    // Default-argument constructor: minZoomLevel falls back to -1 when its mask bit is set
    public /* synthetic */ AddMarkerOnCenterCommand(String markerTag, int mapId, Icon icon, float anchorX, float anchorY, float minZoomLevel, int mask, DefaultConstructorMarker marker) {
        // Here the flag is bit 32, for the sixth argument. Any mask containing it, such as 32 or
        // 33, yields -1.0f, while mask 0 keeps the passed minZoomLevel.
        this(markerTag, mapId, icon, anchorX, anchorY, (mask & 32) != 0 ? -1.0f : minZoomLevel);
    }
}
