/*
 * Turns pinch gestures into zoom calls on the map view by comparing the pinch span between
 * successive scale callbacks. It keeps the last span it saw in its own state and resets it at the
 * start and end of each gesture.
 */
package mapmodule.google.listeners;

import android.view.ScaleGestureDetector;

import cab.snapp.mapmodule.google.ui.GoogleMapView;

public final class MapScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final GoogleMapView mapView;
    /**
     * -1 means that no span has been recorded yet in the current gesture.
     */
    public float currentScale = -1f;

    public MapScaleListener(GoogleMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The first callback of a gesture only records the span. Each later one zooms using the
        // previous and current spans and then stores the current span.
        if (this.currentScale == -1f) {
            this.currentScale = detector.getCurrentSpan();
        } else {
            this.mapView.zoom(this.mapView.getZoomLevel(this.currentScale, detector.getCurrentSpan()));
            this.currentScale = detector.getCurrentSpan();
        }
        // The span history is kept in currentScale, so the detector's own scale factor is not
        // used.
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        this.currentScale = -1f;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        this.currentScale = -1f;
    }
}
