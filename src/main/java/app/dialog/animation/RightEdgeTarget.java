/*
 * Grows a rectangle rightward from left 0: each animated value becomes the right edge directly,
 * reset collapses it to zero width, and complete snaps right to targetRight.
 */
package app.dialog.animation;

import android.graphics.RectF;

public class RightEdgeTarget implements AnimationTarget {
    public final RectF rect;
    public final int targetRight;

    public RightEdgeTarget(RectF rect, int targetRight) {
        this.rect = rect;
        this.targetRight = targetRight;

        rect.left = 0;

        reset();
    }

    @Override
    public void handleDirection(int x) {
        rect.right = x;
    }

    @Override
    public void complete() {
        rect.right = targetRight;
    }

    @Override
    public void reset() {
        rect.right = 0;
    }
}
