/*
 * Horizontal slide for the step-two destination submit layout: each animation frame, the
 * animator's current integer value becomes the layout's X position.
 */
package app.footer.mainfooter.presenter;

import android.animation.ValueAnimator;

import cab.tallano.passenger.units.footer.mainfooter.MainFooterView;

public final class DestinationSubmitLayoutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainFooterView stepUpdater;

    public DestinationSubmitLayoutUpdateListener(MainFooterView stepUpdater) {
        this.stepUpdater = stepUpdater;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The animator must produce int values, because a float animator would make this Integer
        // cast throw.
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        this.stepUpdater.step2DestinationSubmitLayout.setX(intValue);
    }
}
