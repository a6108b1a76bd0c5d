/*
 * Registers a shared marker-click handler that consumes every click on a marker.
 */
package mapmodule.google.listeners;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerClickListeners implements GoogleMap.OnMarkerClickListener {
    public static final MarkerClickListeners INSTANCE = new MarkerClickListeners();

    public MarkerClickListeners() {
    }

    @Override
    public final boolean onMarkerClick(Marker it) {
        // Returning true marks the click as handled, so Google Maps skips its default response of
        // centering the camera and opening an info window.
        return true;
    }
}
