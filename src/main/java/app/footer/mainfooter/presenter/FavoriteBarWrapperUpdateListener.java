package app.footer.mainfooter.presenter;

import android.animation.ValueAnimator;

import cab.snapp.passenger.units.footer.mainfooter.MainFooterView.StepUpdater;

/**
 * Slides the step-two favorite bar container sideways, setting its X on every animation frame.
 */
public final class FavoriteBarWrapperUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final StepUpdater stepUpdater;

    public FavoriteBarWrapperUpdateListener(StepUpdater stepUpdater) {
        this.stepUpdater = stepUpdater;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The animator must produce Integer values; a float animator throws ClassCastException
        // here.
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        // this$0 is the enclosing MainFooterView
        this.stepUpdater.this$0.step2FavoriteBarContainer.setX(intValue);
    }
}
