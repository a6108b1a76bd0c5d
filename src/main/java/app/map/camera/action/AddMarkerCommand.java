/*
 * Holds everything needed to put one tagged marker on a map. When executed, it forwards those
 * values unchanged to the map view's marker operations. The origin, destination,
 * second-destination and desired-destination commands copy their position, icon and anchors from
 * an instance of this class. minZoomLevel is passed through as given, and is -1 when the caller
 * leaves it out.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.icon.Icon;
import app.map.view.MapMarkerOperations;
import app.map.view.MapView2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddMarkerCommand extends MapCommand {

    public String markerTag;
    public double latitude;
    public double longitude;
    public Icon icon;
    public float anchorX;
    public float anchorY;
    public float minZoomLevel;

    /**
     * markerTag and icon are checked for null before any field is set. Coordinates, anchors and
     * zoom level are stored without range checks.
     */
    public AddMarkerCommand(String markerTag, int mapId, double latitude, double longitude, Icon icon, float anchorX, float anchorY, float minZoomLevel) {
        super(mapId);
        Intrinsics.checkNotNullParameter(markerTag, "markerTag");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.markerTag = markerTag;
        this.latitude = latitude;
        this.longitude = longitude;
        this.icon = icon;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.minZoomLevel = minZoomLevel;
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        MapMarkerOperations markerOperations = mapView.markerManager();
        // If the view returns no marker operations, the command does nothing and reports no
        // failure.
        if (markerOperations != null) {
            markerOperations.addMarker(markerTag, latitude, longitude, icon, anchorX, anchorY, minZoomLevel);
        }
    }

    public final String getMarkerTag() {
        return markerTag;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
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

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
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
    public /* synthetic */ AddMarkerCommand(String markerTag, int mapId, double latitude, double longitude, Icon icon, float anchorX, float anchorY, float minZoomLevel, int mask, DefaultConstructorMarker marker) {
        // Bit 128 flags the eighth argument. With mask 128, minZoomLevel becomes -1.0f whatever
        // value was passed; with mask 0 the given value is kept. Other bits have no effect here
        // because no other argument has a default.
        this(markerTag, mapId, latitude, longitude, icon, anchorX, anchorY, (mask & 128) != 0 ? -1.0f : minZoomLevel);
    }
}
