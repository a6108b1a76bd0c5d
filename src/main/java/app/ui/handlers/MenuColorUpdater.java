/*
 * Animator listener that fades the menu background. On each frame the animated Integer becomes the
 * alpha, combined with the red, green and blue fixed at construction.
 */
package app.ui.handlers;

import android.animation.ValueAnimator;
import android.graphics.Color;

import cab.tallano.snappuikit_old.TallanoFloatingActionMenu;

public class MenuColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int blue;
    public final int green;
    public final TallanoFloatingActionMenu menu;
    public final int red;

    public MenuColorUpdater(TallanoFloatingActionMenu menu, int red, int green, int blue) {
        this.menu = menu;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values from 0 to 255. For example, 128 with color
        // 0,0,0 gives half-transparent black.
        this.menu.setBackgroundColor(Color.argb(((Integer) valueAnimator.getAnimatedValue()).intValue(), this.red, this.green, this.blue));
    }
}
