/*
 * Runs when a vehicle marker's fade-out animation ends, and then takes the marker off the map and
 * deletes its tag from the manager's vehicle-marker registry.
 */
package mapmodule.google.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.gms.maps.model.Marker;

public final class VehicleMarkerFadeOutListener extends AnimatorListenerAdapter {
    public final Marker marker;
    public final GoogleMarkerManager markerManager;
    public final String tag;

    public VehicleMarkerFadeOutListener(Marker marker, GoogleMarkerManager markerManager, String tag) {
        this.marker = marker;
        this.markerManager = markerManager;
        this.tag = tag;
    }

    @Override
    public void onAnimationEnd(Animator animator) {

        marker.remove();
        // Removing the entry keeps the idle listener and removeAllVehicles from touching a marker
        // that is already gone.
        markerManager.getVehicleMarkers().remove(tag);
    }
}
