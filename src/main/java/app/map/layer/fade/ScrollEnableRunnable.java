/*
 * Turns scroll gestures back on for the view's map once at most one pointer is down.
 */
package app.map.layer.fade;

import cab.tallano.mapmodule.mapbox.ui.MapBoxView;

import com.mapbox.mapboxsdk.maps.MapboxMap;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollEnableRunnable implements Runnable {
    public final MapBoxView mapView;

    public ScrollEnableRunnable(MapBoxView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void run() {
        // With two or more pointers it does nothing; with zero or one pointer it re-enables
        // scrolling, and it skips a null map instead of failing.
        if (this.mapView.pointerCount <= 1) {
            MapboxMap mapboxMap = this.mapView.mapboxMap;
            if (mapboxMap != null) {
                Intrinsics.checkNotNull(mapboxMap);
                mapboxMap.getUiSettings().setScrollGesturesEnabled(true);
            }
        }
    }
}
