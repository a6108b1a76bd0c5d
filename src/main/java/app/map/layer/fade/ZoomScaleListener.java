/*
 * Turns a pinch gesture into zoom steps on the map view: each onScale after the first passes the
 * previous and current finger spans to getZoomLevel and zooms by the result. The span is reset at
 * the start and end of each gesture, so spans never carry over between pinches.
 */
package app.map.layer.fade;

import android.view.ScaleGestureDetector;

import cab.tallano.mapmodule.mapbox.ui.MapBoxView;

public final class ZoomScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

    public final MapBoxView mapView;

    // -1 means no span has been recorded for the current gesture yet
    public float lastSpan;

    public ZoomScaleListener(MapBoxView mapView) {
        this.mapView = mapView;
        lastSpan = -1;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (lastSpan == -1f) {
            lastSpan = detector.getCurrentSpan();
        } else {
            float zoomLevel = mapView.getZoomLevel(lastSpan, detector.getCurrentSpan());
            mapView.zoom(zoomLevel);
            lastSpan = detector.getCurrentSpan();
        }

        // Returning false leaves the detector's own previous span unchanged; each zoom step relies
        // only on lastSpan.
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        lastSpan = -1;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        lastSpan = -1;
    }
}
