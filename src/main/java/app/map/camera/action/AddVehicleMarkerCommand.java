/*
 * Adds a tagged vehicle marker at a given position. Besides the icon and anchors it also carries a
 * rotation, an alpha and a minimum zoom level. All values are kept in public fields with getters
 * and setters and are forwarded unchanged to addVehicleMarker when the command runs. When the
 * caller omits minZoomLevel it is -1. The tag can later be used by other commands here, such as
 * ChangeMarkerRotationCommand and ChangeMarkerAlphaCommand, to address the same marker.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.icon.Icon;
import app.map.view.MapMarkerOperations;
import app.map.view.MapView2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddVehicleMarkerCommand extends MapCommand {

    public double latitude;
    public double longitude;
    public Icon icon;
    public float anchorX;
    public float anchorY;
    /**
     * Stored as given; this class doesn't clamp or normalise the rotation.
     */
    public float rotation;
    /**
     * Stored as given; this class doesn't limit the alpha to any range.
     */
    public float alpha;
    public String markerTag;
    public float minZoomLevel;

    /**
     * Unlike AddMarkerCommand, mapId comes first here and markerTag sits near the end, just before
     * minZoomLevel. Icon and markerTag are null-checked before any field is set.
     */
    public AddVehicleMarkerCommand(int mapId, double latitude, double longitude, Icon icon, float anchorX, float anchorY, float rotation, float alpha, String markerTag, float minZoomLevel) {
        super(mapId);
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(markerTag, "markerTag");
        this.latitude = latitude;
        this.longitude = longitude;
        this.icon = icon;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.rotation = rotation;
        this.alpha = alpha;
        this.markerTag = markerTag;
        this.minZoomLevel = minZoomLevel;
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        MapMarkerOperations markerOperations = mapView.markerManager();
        // If the view returns no marker operations, the command does nothing.
        if (markerOperations != null) {
            // The argument order follows this class's constructor, with tag and zoom level last,
            // not the order used by addMarker.
            markerOperations.addVehicleMarker(latitude, longitude, icon, anchorX, anchorY, rotation, alpha, markerTag, minZoomLevel);
        }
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

    public final float getRotation() {
        return rotation;
    }

    public final float getAlpha() {
        return alpha;
    }

    public final String getMarkerTag() {
        return markerTag;
    }

    public final float getMinZoomLevel() {
        return minZoomLevel;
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

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public final void setMarkerTag(String markerTag) {
        Intrinsics.checkNotNullParameter(markerTag, "<set-?>");
        this.markerTag = markerTag;
    }

    public final void setMinZoomLevel(float minZoomLevel) {
        this.minZoomLevel = minZoomLevel;
    }

    // Default-argument constructor: minZoomLevel falls back to -1 when its mask bit is set
    public /* synthetic */ AddVehicleMarkerCommand(int mapId, double latitude, double longitude, Icon icon, float anchorX, float anchorY, float rotation, float alpha, String markerTag, float minZoomLevel, int mask, DefaultConstructorMarker marker) {
        // Bit 512 flags the tenth argument, minZoomLevel. With mask 512, minZoomLevel becomes
        // -1.0f; with mask 0 the given value is kept.
        this(mapId, latitude, longitude, icon, anchorX, anchorY, rotation, alpha, markerTag, (mask & 512) != 0 ? -1.0f : minZoomLevel);
    }
}
