/*
 * Animator listener that scales the arrow by the animated float. It uses the complement, 1 -
 * scale, to push the arrow and circle down and to set the cover's alpha.
 */
package app.ui.handlers;

import android.animation.ValueAnimator;
import android.view.View;

import app.ui.animation.DimensionUtils;
import cab.tallano.snappuikit_old.AnimatingArrow;

public final class ArrowTranslationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatingArrow arrow;

    public ArrowTranslationUpdater(AnimatingArrow animatingArrow) {
        this.arrow = animatingArrow;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Values must be Float. At scale 1 remaining is 0, so there is no offset and the cover is
        // transparent. At scale 0 the arrow is offset 25 px and the cover is opaque.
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
