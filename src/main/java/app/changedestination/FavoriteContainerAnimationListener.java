/*
 * Animator update listener that slides the favorite container sideways, setting its x position to
 * each integer the animator produces.
 */
package app.changedestination;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import cab.tallano.passenger.units.change_destination.ChangeDestinationView;

public final class FavoriteContainerAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final ChangeDestinationView view;

    public FavoriteContainerAnimationListener(ChangeDestinationView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs an integer-valued animator, such as one from ValueAnimator.ofInt; a float
        // animator would throw ClassCastException here.
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        LinearLayout favoriteContainer = view.favoriteContainer;
        // Frames that arrive while the container is null are skipped.
        if (favoriteContainer != null) {
            favoriteContainer.setX(intValue);
        }
    }
}
