/* Our stand-in for the maps SDK's camera updates (play-services-maps is not served): each computes the
 * new camera from the stand-in map's camera, size and projection. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate(map -> {
            CameraPosition now = map.getCameraPosition();
            return new CameraPosition(now.target, now.zoom + amount, now.tilt);
        });
    }

    /** Moves the camera by pixels: right and down are positive. */
    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        return new CameraUpdate(map -> {
            CameraPosition now = map.getCameraPosition();
            double perDegree = Projection.pixelsPerDegree(now.zoom);
            return new CameraPosition(new LatLng(now.target.latitude - yPixel / perDegree,
                now.target.longitude + xPixel / perDegree), now.zoom, now.tilt);
        });
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(map -> position);
    }

    /**
     * Centres the bounds at the largest zoom that shows them inside the padding; as the SDK's, it
     * fails with IllegalStateException while the map has no size.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            int width = map.width() - 2 * padding, height = map.height() - 2 * padding;
            if (map.width() <= 0 || map.height() <= 0) throw new IllegalStateException("Map size can't be 0");
            double spanLng = bounds.northeast.longitude - bounds.southwest.longitude;
            double spanLat = bounds.northeast.latitude - bounds.southwest.latitude;
            double fit = Math.min(width / Math.max(spanLng, 1e-9), height / Math.max(spanLat, 1e-9));
            float zoom = (float) (Math.log(Math.max(fit, 1e-9) * 360 / 256) / Math.log(2));
            return new CameraPosition(bounds.getCenter(), zoom, map.getCameraPosition().tilt);
        });
    }
}
