/*
 * Runnable that starts a button's animator and routes each animated int to the button's animation
 * target, redrawing the button per frame; with no animator it does nothing.
 */
package app.dialog;

import android.animation.ValueAnimator;

import cab.tallano.snappuikit.TallanoButton;

public class ButtonAnimationStarter implements Runnable {

    public final TallanoButton button;

    public ButtonAnimationStarter(TallanoButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        if (button.animator == null) {
            return;
        }

        button.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                button.animationTarget.handleDirection(animatedValue);
                button.invalidate();
            }
        });
        button.animator.start();
        button.running = true;
        // Seeking after start() lets a restarted animation resume at initialPassedDuration instead
        // of time zero.
        button.animator.setCurrentPlayTime(button.initialPassedDuration);
    }
}
