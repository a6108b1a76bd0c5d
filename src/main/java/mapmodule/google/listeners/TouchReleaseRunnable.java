/*
 * A runnable that turns the map's scroll gestures back on once the view reports that no more than
 * one pointer is down.
 */
package mapmodule.google.listeners;

import cab.snapp.mapmodule.google.ui.GoogleMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;

public final class TouchReleaseRunnable implements Runnable {
    public final GoogleMapView googleMapView;

    public TouchReleaseRunnable(GoogleMapView googleMapView) {
        this.googleMapView = googleMapView;
    }

    @Override
    public final void run() {
        // With two or more pointers down, for example during a pinch, scrolling stays disabled.
        if (this.googleMapView.pointerCount <= 1) {
            GoogleMap map = googleMapView.googleMap;
            // If the map is not ready yet, nothing is changed.
            UiSettings uiSettings = map != null ? map.getUiSettings() : null;
            if (uiSettings != null) {
                uiSettings.setScrollGesturesEnabled(true);
            }
        }
    }
}
