/*
 * Horizontal slide for the step-two favorite bar container on the main footer: each frame, the
 * animator's integer value becomes the container's X position.
 */
package app.footer.mainfooter.presenter;

import android.animation.ValueAnimator;

import cab.tallano.passenger.units.footer.mainfooter.MainFooterView;

public final class MainFooterFavoriteBarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainFooterView mainFooterView;

    public MainFooterFavoriteBarUpdateListener(MainFooterView mainFooterView) {
        this.mainFooterView = mainFooterView;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The animator must produce int values, because a float animator would make this Integer
        // cast throw.
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        this.mainFooterView.step2FavoriteBarContainer.setX(intValue);
    }
}
