package app.footer.mainfooter.presenter;

import android.animation.ValueAnimator;

import cab.snapp.passenger.units.footer.mainfooter.MainFooterView.StepUpdater;

/**
 * Slides the step-two destination submit layout sideways, setting its X on every animation frame.
 */
public final class DestinationSubmitLayoutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final StepUpdater stepUpdater;

    public DestinationSubmitLayoutUpdateListener(StepUpdater stepUpdater) {
        this.stepUpdater = stepUpdater;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The animator must produce Integer values; any other value type fails this cast.
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        // this$0 is the enclosing MainFooterView
        this.stepUpdater.this$0.step2DestinationSubmitLayout.setX(intValue);
    }
}
