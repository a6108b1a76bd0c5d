/*
 * Fits the map's camera around a set of points given as parallel latitude and longitude lists,
 * with an integer padding. execute pairs the lists by index into LatLng2 points and hands them to
 * zoomToBoundingBox. It checks first that the lists line up and hold at least two entries. The
 * command reports that it includes an animation.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.view.MapView2;
import app.map.geo.LatLng2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ZoomToBoundingBoxCommand extends MapCommand {

    public List<Double> latitudes;
    public List<Double> longitudes;
    public int padding;

    public ZoomToBoundingBoxCommand(int mapId, List<Double> latitudes, List<Double> longitudes, int padding) {
        super(mapId);
        Intrinsics.checkNotNullParameter(latitudes, "latitudes");
        Intrinsics.checkNotNullParameter(longitudes, "longitudes");
        // The lists are kept by reference, so changes the caller makes to them before execute are
        // seen when the points are built.
        this.latitudes = latitudes;
        this.longitudes = longitudes;
        this.padding = padding;
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        // Lists of different lengths, or with fewer than two entries, return without calling the
        // view. One latitude with one longitude does nothing; two of each build two points.
        if (longitudes.size() != latitudes.size() || latitudes.size() < 2) {
            return;
        }
        List<LatLng2> points = new ArrayList<>();
        int size = latitudes.size();
        for (int i = 0; i < size; i++) {
            // Entry i of each list forms point i. A null element throws NullPointerException when
            // it is unboxed by doubleValue.
            points.add(new LatLng2(latitudes.get(i).doubleValue(), longitudes.get(i).doubleValue()));
        }
        // The command's own map id is passed along with the points and padding.
        mapView.zoomToBoundingBox(getMapId(), points, padding);
    }

    public final List<Double> getLatitudes() {
        return latitudes;
    }

    public final List<Double> getLongitudes() {
        return longitudes;
    }

    public final int getPadding() {
        return padding;
    }

    public final void setLatitudes(List<Double> latitudes) {
        Intrinsics.checkNotNullParameter(latitudes, "<set-?>");
        this.latitudes = latitudes;
    }

    public final void setLongitudes(List<Double> longitudes) {
        Intrinsics.checkNotNullParameter(longitudes, "<set-?>");
        this.longitudes = longitudes;
    }

    public final void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * Returns true even when execute returned early on mismatched or too-short lists.
     */
    @Override
    public boolean doesItIncludeAnimation() {
        return true;
    }
}
