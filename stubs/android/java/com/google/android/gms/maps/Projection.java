/* Our stand-in for the maps SDK's projection (play-services-maps is not served): a flat projection
 * around the stand-in map's camera, at 256 pixels for the world at zoom 0. */
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Latitude scales linearly like longitude, unlike the SDK's Mercator projection, and camera tilt
 * is ignored, so points far from the target land elsewhere than the SDK would put them.
 */
public final class Projection {
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    static double pixelsPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) / 360;
    }

    public Point toScreenLocation(LatLng point) {
        double perDegree = pixelsPerDegree(camera.zoom);
        return new Point((int) Math.round(width / 2.0 + (point.longitude - camera.target.longitude) * perDegree),
            (int) Math.round(height / 2.0 - (point.latitude - camera.target.latitude) * perDegree));
    }

    public LatLng fromScreenLocation(Point point) {
        double perDegree = pixelsPerDegree(camera.zoom);
        return new LatLng(camera.target.latitude - (point.y - height / 2.0) / perDegree,
            camera.target.longitude + (point.x - width / 2.0) / perDegree);
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(new LatLngBounds(fromScreenLocation(new Point(0, height)), fromScreenLocation(new Point(width, 0))));
    }
}
