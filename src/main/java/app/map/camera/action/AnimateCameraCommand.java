/*
 * Moves one map's camera to a target position, zoom and tilt through an animated call and reports
 * how it ended as a map event. The command passes itself as the MapActionListener, so the view
 * calls back onFinish or onCancel. Those callbacks publish event code 2006 or 2007 through the map
 * module. Tilt is -1 when the caller omits it.
 */
package app.map.camera.action;

import app.map.MapCommand;
import app.map.camera.CameraOptions;
import app.map.command.MapEvent;
import app.map.view.MapView2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnimateCameraCommand extends MapCommand implements MapView2.MapActionListener {

    public double latitude;
    public double longitude;
    public float zoom;
    public float tilt;

    public AnimateCameraCommand(int mapId, double latitude, double longitude, float zoom, float tilt) {
        super(mapId);
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
        this.tilt = tilt;
    }

    // Default-argument constructor: tilt falls back to -1 when its mask bit is set
    public /* synthetic */ AnimateCameraCommand(int mapId, double latitude, double longitude, float zoom, float tilt, int mask, DefaultConstructorMarker marker) {
        // Bit 16 flags the fifth argument. With mask 16, tilt becomes -1.0f; with mask 0 the given
        // tilt is kept.
        this(mapId, latitude, longitude, zoom, (mask & 16) != 0 ? -1.0f : tilt);
    }

    @Override
    public void execute(MapView2 mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        // Skip the animation when the zoom lies outside 4..18
        if (!(zoom > 18.0f) && !(zoom < 4.0f)) {
            // Zoom values of exactly 4 and 18 still animate. A zoom of 18.5 returns without
            // calling the view, so neither callback fires and no event is published. The value 250
            // is the duration argument handed to the view.
            mapView.animateCameraWithNewPosition(CameraOptions.Companion.builder().target(latitude, longitude).tilt(tilt).zoom(zoom).build(), 250, this);
        }
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final float getTilt() {
        return tilt;
    }

    @Override
    public void onCancel(MapView2 abstractMapView) {
        Intrinsics.checkNotNullParameter(abstractMapView, "abstractMapView");
        // The event carries the id of the view that reported the cancel, not the mapId stored in
        // this command.
        MapEvent mapEvent = new MapEvent(abstractMapView.mapID(), 2007);
        getMapModule().publishEvent(mapEvent);
    }

    @Override
    public void onFinish(MapView2 abstractMapView) {
        Intrinsics.checkNotNullParameter(abstractMapView, "abstractMapView");
        // Published only when the view calls back, which never happens if execute skipped the
        // animation.
        MapEvent mapEvent = new MapEvent(abstractMapView.mapID(), 2006);
        getMapModule().publishEvent(mapEvent);
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setTilt(float tilt) {
        this.tilt = tilt;
    }

    /**
     * Returns true even when execute skipped the animation because the zoom was out of range.
     */
    @Override
    public boolean doesItIncludeAnimation() {
        return true;
    }
}
