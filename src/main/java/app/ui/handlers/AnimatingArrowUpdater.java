/*
 * Drives an arrow reveal from one animator value. The animated float sets the arrow's scale, and
 * its complement, 1 - scale, slides the arrow and the circle down and sets the cover's alpha, so
 * all three finish together.
 */
package app.ui.handlers;

import android.animation.ValueAnimator;
import android.view.View;

import app.ui.animation.DimensionUtils;
import cab.tallano.snappuikit_old.AnimatingArrow;

public final class AnimatingArrowUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatingArrow arrow;

    public AnimatingArrowUpdater(AnimatingArrow animatingArrow) {
        this.arrow = animatingArrow;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values. For example, scale 0.6 gives remaining 0.4,
        // which moves the arrow 10 px and the circle by convertDpToPixel(6.4), and sets the cover
        // alpha to 0.4.
        float scale = (Float) valueAnimator.getAnimatedValue();
        arrow.arrow.setScaleX(scale);
        arrow.arrow.setScaleY(scale);
        View arrowView = arrow.arrow;
        float remaining = 1.0F - scale;
        arrowView.setTranslationY(25.0F * remaining);
        arrow.circleView.setTranslationY(DimensionUtils.convertDpToPixel(16.0F * remaining));
        arrow.cover.setAlpha(remaining);
    }
}
