/*
 * Slides the submit layout sideways to each integer the animator yields.
 */
package app.changedestination;

import android.animation.ValueAnimator;

import cab.tallano.passenger.units.change_destination.ChangeDestinationView;

public final class SubmitLayoutAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final ChangeDestinationView view;

    public SubmitLayoutAnimationListener(ChangeDestinationView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        // submitLayout must be non-null on every frame, or this throws NullPointerException.
        view.submitLayout.setX(intValue);
    }
}
