/*
 * Sets the map's padding on all four sides from the stored values. The constructor takes bottom,
 * top, start, end, but the view is called with start, top, end, bottom. A default constructor
 * zeroes any side whose mask bit is set. Each side has a getter and setter, and changes made
 * before execute are what the view receives.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapView2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SetMapPaddingCommand extends MapCommand {

    public int bottomPadding;
    public int topPadding;
    public int startPadding;
    public int endPadding;

    public SetMapPaddingCommand(int mapId, int bottomPadding, int topPadding, int startPadding, int endPadding) {
        super(mapId);
        this.bottomPadding = bottomPadding;
        this.topPadding = topPadding;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        // The arguments are reordered from the constructor's order. For example, new
        // SetMapPaddingCommand(id, 40, 10, 0, 0) leads to setMapPadding(0, 10, 0, 40).
        mapView.setMapPadding(this.startPadding, this.topPadding, this.endPadding, this.bottomPadding);
    }

    public final int getBottomPadding() {
        return this.bottomPadding;
    }

    public final int getTopPadding() {
        return this.topPadding;
    }

    public final int getStartPadding() {
        return this.startPadding;
    }

    public final int getEndPadding() {
        return this.endPadding;
    }

    public final void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public final void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public final void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
    }

    public final void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }

    // Default-argument constructor: each padding whose mask bit is set falls back to 0
    public /* synthetic */ SetMapPaddingCommand(int mapId, int bottomPadding, int topPadding, int startPadding, int endPadding, int mask, DefaultConstructorMarker marker) {
        // Bit 2 covers bottomPadding, bit 4 topPadding, bit 8 startPadding and bit 16 endPadding.
        // Mask 6 (2 + 4) zeroes bottom and top and keeps start and end. mapId has no default, so
        // bit 1 isn't read.
        this(mapId, (mask & 2) != 0 ? 0 : bottomPadding, (mask & 4) != 0 ? 0 : topPadding, (mask & 8) != 0 ? 0 : startPadding, (mask & 16) != 0 ? 0 : endPadding);
    }
}
