/*
 * Base class for marker commands that take their position, icon and anchors from an existing
 * AddMarkerCommand. Each subclass only chooses which MapMarkerOperations method receives the five
 * values in execute. The constructor copies the source's map id, coordinates, icon and anchors,
 * and leaves out its tag and minimum zoom level. After that, setter calls on either object don't
 * change the other, though both still refer to the same Icon instance.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.icon.Icon;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractMarkerCommand extends MapCommand {

    public double latitude;
    public double longitude;
    public Icon icon;
    public float anchorX;
    public float anchorY;

    public AbstractMarkerCommand(AddMarkerCommand addMarkerCommand) {
        super(addMarkerCommand.getMapId());
        Intrinsics.checkNotNullParameter(addMarkerCommand, "addMarkerCommand");
        this.latitude = addMarkerCommand.getLatitude();
        this.longitude = addMarkerCommand.getLongitude();
        this.icon = addMarkerCommand.getIcon();
        this.anchorX = addMarkerCommand.getAnchorX();
        this.anchorY = addMarkerCommand.getAnchorY();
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

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * A null icon throws before the field is replaced, so the previous icon stays in place.
     */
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
}
