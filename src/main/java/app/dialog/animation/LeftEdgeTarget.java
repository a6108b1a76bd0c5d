/*
 * Grows a rectangle leftward from a pinned right edge: each animated value is the width, so
 * rightEdge 100 and x 30 give left 70; reset collapses it and complete extends left to 0.
 */
package app.dialog.animation;

import android.graphics.RectF;

public class LeftEdgeTarget implements AnimationTarget {
    public final RectF rect;
    public final int rightEdge;

    public LeftEdgeTarget(RectF rect, int rightEdge) {
        this.rect = rect;
        this.rightEdge = rightEdge;

        rect.right = this.rightEdge;

        reset();
    }

    @Override
    public void handleDirection(int x) {
        rect.left = rightEdge - x;
    }

    @Override
    public void complete() {
        rect.left = 0;
    }

    @Override
    public void reset() {
        rect.left = rightEdge;
    }
}
