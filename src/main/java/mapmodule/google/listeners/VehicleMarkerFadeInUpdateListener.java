package mapmodule.google.listeners;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.Marker;

/**
 * Sets the marker's alpha to the animator's value at each frame while a vehicle marker fades in.
 */
public final class VehicleMarkerFadeInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Marker marker;

    public VehicleMarkerFadeInUpdateListener(Marker marker) {
        this.marker = marker;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        marker.setAlpha((Float) animator.getAnimatedValue());
    }
}
