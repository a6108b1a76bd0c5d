/*
 * Extends MaterialButton with two progress styles chosen by progressMode. In PROGRESS_ANIMATE,
 * startAnimating saves the text and icon and swaps them for an animated vector drawable, and
 * stopAnimating puts the saved ones back. In PROGRESS_FILL, initFilling builds a translucent
 * paint, a rect and a ValueAnimator once the view has a size. onDraw paints that rect over the
 * button each frame, and the animator's listener keeps the shared running and filled flags up to
 * date. Every filling setter rebuilds the whole fill state, and switchProgressMode stops the old
 * mode before starting the new one.
 */
package cab.tallano.snappuikit;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.material.button.MaterialButton;

import app.dialog.ButtonAnimationStarter;
import app.ui.dialog.EventsObserver;
import app.ui.dialog.Styleables;
import app.dialog.animation.AnimationEndListener;
import app.dialog.animation.AnimationTarget;
import app.dialog.animation.LeftEdgeTarget;
import app.dialog.animation.RightEdgeTarget;

public class TallanoButton extends MaterialButton {
    /**
     * Values of progressMode, read from the progressMode XML attribute with PROGRESS_ANIMATE as
     * default; for any other value the mode-specific methods do nothing and onDraw paints no fill.
     */
    public final static int PROGRESS_FILL = 0;
    public final static int PROGRESS_ANIMATE = 1;

    /**
     * Values of fillingDirection: initFilling pairs RIGHT_TO_LEFT with a LeftEdgeTarget and
     * LEFT_TO_RIGHT with a RightEdgeTarget, and any other value leaves animationTarget as it was.
     */
    public final static int LEFT_TO_RIGHT = 0;
    public final static int RIGHT_TO_LEFT = 1;
    public AnimationTarget animationTarget;
    private CharSequence text;
    private Drawable icon;
    /**
     * fillingAlpha uses the 0 to 255 scale of Paint.setAlpha, so the default 64 gives about a
     * quarter opacity (64 / 255). fillingDuration is in milliseconds, as passed to
     * ValueAnimator.setDuration.
     */
    public int progressMode, fillingColor = Color.BLACK, fillingAlpha = 64, fillingDuration = 1500;
    public int fillingDirection, initialPassedDuration = 0;
    public RectF rect;
    public int viewWidth = 0, viewHeight = 0, iconPadding, iconGravity;
    public float cornerRadius = 0;
    public Paint paint;
    public ValueAnimator animator;
    /**
     * running follows pause and resume as well as start and end, so it can be false while the
     * animator is still started. filled turns true only when the fill ends without a cancel.
     */
    public boolean running = false;
    public boolean filled = false;
    public AnimatedVectorDrawableCompat progressDrawable;
    public AnimationEndListener fillingListener;

    public TallanoButton(Context context) {
        super(context);
        initAttributes(null);
    }

    public TallanoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public TallanoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Runs from every constructor, and with a null AttributeSet only the field defaults apply. The
     * TypedArray is recycled once all values are read. Fill resources are built here only when the
     * mode starts as PROGRESS_FILL.
     */
    public final void initAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext()
                .obtainStyledAttributes(attrs, Styleables.TallanoButton, 0, 0);

        progressMode = attributes
                .getInt(Styleables.TallanoButton_progressMode, PROGRESS_ANIMATE);
        fillingColor = attributes
                .getColor(Styleables.TallanoButton_fillingColor, fillingColor);
        fillingAlpha = attributes.getInt(Styleables.TallanoButton_fillingAlpha, fillingAlpha);
        fillingDuration = attributes
                .getInt(Styleables.TallanoButton_fillingDuration, fillingDuration);
        initialPassedDuration = attributes
                .getInt(Styleables.TallanoButton_initialPassedDuration, initialPassedDuration);
        fillingDirection = attributes.getInt(Styleables.TallanoButton_fillingDirection, LEFT_TO_RIGHT);

        attributes.recycle();
        if (progressMode == PROGRESS_FILL)
            initFilling();
    }

    public final void initFilling() {
        rect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(fillingColor);
        paint.setAlpha(fillingAlpha);
        // Posted so it runs after layout, when getWidth and getHeight hold real sizes. Until it
        // runs, animator is null, so startAnimating in fill mode does nothing and
        // isAnimationRunning reports false.
        post(new Runnable() {
            @Override
            public void run() {
                viewWidth = getWidth();
                // The rect is inset 15 pixels at the top and the bottom, so for a 100-pixel-high
                // button it spans y 15 to 85. Its left and right are still 0 from the new RectF.
                viewHeight = getHeight() - 15;
                rect.top = 15;
                rect.bottom = viewHeight;

                cornerRadius = getCornerRadius();
                if (cornerRadius == 0)
                    cornerRadius = 10;

                // Runs from 0 to the full width at a constant rate. For example, a 300-pixel
                // button with the default 1500 ms advances 0.2 pixels per millisecond.
                animator = ValueAnimator.ofInt(0, viewWidth);
                animator.setDuration(fillingDuration);
                animator.setInterpolator(new LinearInterpolator());
                animator.addListener(new Animator.AnimatorListener() {
                    // A cancel is followed by onAnimationEnd, so a cancelled fill must not count
                    // as finished.
                    boolean cancelled;

                    @Override
                    public void onAnimationStart(Animator animator) {
                        filled = false;
                        cancelled = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        filled = !cancelled;
                        running = false;
                        if (fillingListener != null && !cancelled)
                            fillingListener.finished();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        cancelled = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                switch (fillingDirection) {
                    case RIGHT_TO_LEFT:
                        animationTarget = new LeftEdgeTarget(rect, viewWidth);
                        break;
                    case LEFT_TO_RIGHT:
                        animationTarget = new RightEdgeTarget(rect, viewWidth);
                        break;
                }
            }
        });
    }

    public boolean isAnimationRunning() {
        switch (progressMode) {
            case PROGRESS_ANIMATE:
                // In animate mode the spinner counts as running as long as progressDrawable is
                // set; startAnimating sets it and stopAnimating clears it.
                if (progressDrawable != null)
                    return true;
                return false;
            case PROGRESS_FILL:
                // In fill mode this reports the running flag, which is false while the fill is
                // paused.
                if (animator != null)
                    return running;
                return false;
        }
        return false;
    }

    public boolean isFillingFinished() {
        return filled;
    }

    /**
     * Rejects values outside 0 to 255, then rebuilds the paint and the animator so the next fill
     * uses the new alpha.
     */
    public void setFillingAlpha(int alpha) {
        if (alpha > 255 || alpha < 0)
            throw new IllegalArgumentException("Alpha must be between 0 and 255");
        fillingAlpha = alpha;
        resetFilling();
        initFilling();
    }

    /**
     * Each filling setter cancels any fill in progress and rebuilds the paint, rect and animator,
     * even when the button is in PROGRESS_ANIMATE.
     */
    public void setFillingColor(int color) {
        fillingColor = color;
        resetFilling();
        initFilling();
    }

    public void setFillingDirectionMode(int directionMode) {
        this.fillingDirection = directionMode;
        resetFilling();
        initFilling();
    }

    public void setFillingDuration(int duration) {
        fillingDuration = duration;
        resetFilling();
        initFilling();
    }

    public void setFillingListener(AnimationEndListener listener) {
        this.fillingListener = listener;
    }

    /**
     * Cancelling fires onAnimationCancel and then onAnimationEnd, so filled stays false and
     * fillingListener is not notified.
     */
    public final void resetFilling() {
        running = false;
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }
        if (animationTarget != null)
            animationTarget.reset();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // super.onDraw runs first, so the translucent rect is painted over the button's background
        // and text. rect and paint exist only after initFilling has run.
        if (progressMode == PROGRESS_FILL && canvas != null)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

    }

    public void pauseAnimation() {
        if (progressMode == PROGRESS_FILL)
            if (animator != null && animator.isRunning()) {
                // A paused animator still counts as started, so the isRunning check in
                // resumeAnimation still passes afterwards.
                animator.pause();
                running = false;
            }
    }

    public boolean resumeAnimation() {
        switch (progressMode) {
            case PROGRESS_FILL:
                if (animator != null && animator.isRunning()) {
                    animator.resume();
                    running = true;
                    return true;
                }
                return false;
            case PROGRESS_ANIMATE:
                return false;
        }
        return false;
    }

    public void setInitialPassedDuration(int duration) {
        this.initialPassedDuration = duration;
    }

    /** Whether the button is disabled (the opposite of enabled). */
    public boolean isDisable() {
        return !isEnabled();
    }

    public void setDisable(boolean disable) {
        setEnabled(!disable);
    }

    public void startAnimating() {
        // The original text, icon, gravity and padding are saved only when nothing is running, so
        // a second start does not save the spinner in their place.
        if (!isAnimationRunning()) {
            iconGravity = getIconGravity();
            iconPadding = getIconPadding();
            text = getText();
            icon = getIcon();
        }
        switch (progressMode) {
            case PROGRESS_ANIMATE:
                // A new drawable is created on every call. If create returns null, the button
                // keeps its text and icon.
                progressDrawable = AnimatedVectorDrawableCompat.create(getContext(), EventsObserver.avd_anim);
                if (progressDrawable != null) {
                    setIconGravity(ICON_GRAVITY_TEXT_START);
                    setIconPadding(0);
                    setText("");
                    setIcon(progressDrawable);
                    progressDrawable.start();
                }
                break;
            case PROGRESS_FILL:
                // Only an animator that exists and is idle gets started. resetFilling clears the
                // previous fill, the start is posted through ButtonAnimationStarter, and running
                // is set now rather than when the post runs.
                if (animator != null && !animator.isRunning()) {
                    resetFilling();
                    post(new ButtonAnimationStarter(this));
                    running = true;
                }
                break;
        }
    }

    public void stopAnimating() {
        switch (progressMode) {
            case PROGRESS_ANIMATE:
                // Restores only what startAnimating swapped out: a stop with nothing running
                // keeps the button's own text and icon.
                if (progressDrawable != null) {
                    progressDrawable.stop();
                    progressDrawable = null;
                    setIcon(icon);
                    setIconGravity(iconGravity);
                    setIconPadding(iconPadding);
                    setText(text);
                }
                break;
            case PROGRESS_FILL:
                if (animator != null && animator.isRunning()) {
                    resetFilling();
                    running = false;
                }
                break;
        }
    }

    public void switchProgressMode(int progressMode) {
        // The mode being left is stopped first, so its spinner or fill does not run on. A button
        // built in PROGRESS_ANIMATE has no fill paint and rect until it first switches to the fill.
        stopAnimating();
        this.progressMode = progressMode;
        if (progressMode == PROGRESS_FILL && rect == null)
            initFilling();
        startAnimating();
    }
}
