/*
 * Builds a compound arrow control from an inflated layout holding a circle, a cover and an arrow
 * view. Its duration comes from XML, with 150 ms when unset. collapseArrow and expandArrow each
 * start a one-shot linear animation, and an updater object receives each animated value. The
 * showing flag records the last direction requested. Touches are handled only when they fall
 * inside the circle view's bounds.
 */
package cab.tallano.snappuikit_old;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.handlers.AnimatingArrowUpdater;
import app.ui.handlers.ArrowTranslationUpdater;
import app.ui.handlers.EditTextAttrs;
import app.ui.handlers.LayoutRes;
import app.ui.handlers.ViewIdRes;

public class AnimatingArrow extends ConstraintLayout {


    public View arrow;
    public View circleView;
    public View cover;
    public int animationDuration;
    /**
     * Starts true, so a new arrow counts as expanded until collapseArrow is called.
     */
    public boolean showing = true;

    public AnimatingArrow(Context context) {
        super(context);
        initViews(context, null);

    }

    public AnimatingArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public AnimatingArrow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }


    /**
     * Runs the value from 1 down to 0 over animationDuration ms, handing each frame to
     * AnimatingArrowUpdater. showing flips as soon as the animation starts, not when it ends.
     */
    public void collapseArrow() {
        ValueAnimator va = ValueAnimator.ofFloat(1f, 0f);
        int mDuration = animationDuration; //in millis
        va.setDuration(mDuration);
        va.setRepeatCount(0);
        va.setInterpolator(new LinearInterpolator());
        va.setRepeatMode(ValueAnimator.REVERSE);
        va.addUpdateListener(new AnimatingArrowUpdater(this));
        va.start();
        showing = false;
    }

    /**
     * Runs the value from 0 up to 1, the reverse of collapseArrow, through ArrowTranslationUpdater
     * instead, and marks the arrow showing at once.
     */
    public void expandArrow() {
        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        int mDuration = animationDuration; //in millis
        va.setDuration(mDuration);
        va.setRepeatCount(0);
        va.setInterpolator(new LinearInterpolator());
        va.setRepeatMode(ValueAnimator.REVERSE);
        va.addUpdateListener(new ArrowTranslationUpdater(this));
        va.start();
        showing = true;
    }

    /**
     * Rotation about the horizontal axis (rotationX), not the in-plane rotation; setArrowRotation
     * writes the same property.
     */
    public float getArrowRotation() {
        return arrow.getRotationX();
    }

    public final void initViews(Context context, AttributeSet attrs) {


        // attachToRoot is true, so the layout's views become direct children of this
        // ConstraintLayout and findViewById below can reach them.
        LayoutInflater.from(context).inflate(LayoutRes.tallano_animating_arrow_layout, this, true);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, EditTextAttrs.AnimatingArrow, 0, 0);
        animationDuration = typedArray.getInt(EditTextAttrs.AnimatingArrow_animationDuration, 150);
        typedArray.recycle();

        // Each bringToFront puts its view above all earlier siblings, so the final stacking is
        // arrow on top, then cover, then circle.
        circleView = findViewById(ViewIdRes.circle_view);
        circleView.bringToFront();
        cover = findViewById(ViewIdRes.cover);
        cover.bringToFront();
        arrow = findViewById(ViewIdRes.arrow);
        arrow.bringToFront();

    }

    public void setArrowRotation(float wantedValue) {
        arrow.setRotationX(wantedValue);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only touches inside the circle view are handled
        float x = circleView.getX();
        // Bounds are in this layout's coordinates, and getX/getY include any translation. For
        // example, a circle at x=10 with width 40 accepts touches from x=10 to x=50, inclusive at
        // both edges.
        float xPlusWidth = x + circleView.getWidth();
        float y = circleView.getY();
        float yPlusHeight = y + circleView.getHeight();
        if (ev.getX() >= x && ev.getX() <= xPlusWidth
                && ev.getY() >= y && ev.getY() <= yPlusHeight) {
            return super.onTouchEvent(ev);
        } else {
            // Touches outside the circle are not consumed, so they pass to views beneath.
            return false;
        }
    }

    public boolean isShowing() {
        return showing;
    }
}
