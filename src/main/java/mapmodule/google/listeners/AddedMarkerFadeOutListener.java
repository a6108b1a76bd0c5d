/*
 * Runs when a fade-out animation of a tagged added marker ends, and then takes that marker off the
 * map and drops its tag from the manager's added-marker registry.
 */
package mapmodule.google.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.gms.maps.model.Marker;

/**
 * ValueAnimator listeners
 */
public final class AddedMarkerFadeOutListener extends AnimatorListenerAdapter {
    public final Marker marker;
    public final GoogleMarkerManager markerManager;
    public final String tag;

    public AddedMarkerFadeOutListener(Marker marker, GoogleMarkerManager markerManager, String tag) {
        this.marker = marker;
        this.markerManager = markerManager;
        this.tag = tag;
    }

    @Override
    public void onAnimationEnd(Animator animator) {

        // The registry entry is dropped as well, so later lookups by this tag in fadeInMarker,
        // changeMarkerAlpha or removeMarker no longer find the removed marker.
        marker.remove();
        markerManager.getAddedMarkers().remove(tag);
    }
}
