/*
 * Scrolls the map view by the stored x and y amounts. The command reports that it includes an
 * animation.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapView2;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollMapCommand extends MapCommand {

    public float scrollX;
    public float scrollY;

    /**
     * x and y are stored in scrollX and scrollY without checks, and are still exposed through
     * getX, getY, setX and setY.
     */
    public ScrollMapCommand(int mapId, float x, float y) {
        super(mapId);
        this.scrollX = x;
        this.scrollY = y;
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        mapView.scrollMap(this.scrollX, this.scrollY);
    }

    public final float getX() {
        return this.scrollX;
    }

    public final float getY() {
        return this.scrollY;
    }

    public final void setX(float x) {
        this.scrollX = x;
    }

    public final void setY(float y) {
        this.scrollY = y;
    }

    /**
     * Always returns true for this command.
     */
    @Override
    public boolean doesItIncludeAnimation() {
        return true;
    }
}
