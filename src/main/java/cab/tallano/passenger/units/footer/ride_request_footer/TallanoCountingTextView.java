/*
 * Shows an integer that counts from a stored start value to an end value over a fixed 600 ms,
 * rewriting the text on every animation frame with a format string. Callers can preset the start,
 * end, format and a listener through the setters, then call animateFromZero or animateText. Once
 * an animation starts, its end value becomes the next start, so each later call counts on from the
 * last target.
 */
package cab.tallano.passenger.units.footer.ride_request_footer;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/** A text that counts a number up (or down) to its new value, written with its format. */
public class TallanoCountingTextView extends AppCompatTextView {

    private static final long DURATION_MS = 600;

    private int startValue;
    private int endValue;
    /**
     * The default pattern groups thousands, so with Locale.US the value 1234567 is written as
     * 1,234,567.
     */
    private String format = "%,d";
    private Animator.AnimatorListener animatorListener;

    public TallanoCountingTextView(Context context) {
        super(context);
    }

    public TallanoCountingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TallanoCountingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStartValue(int startValue) {
        this.startValue = startValue;
    }

    public void setEndValue(int endValue) {
        this.endValue = endValue;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setAnimatorListener(Animator.AnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }

    /** Counts from zero to the value. */
    public void animateFromZero(Integer value) {
        startValue = 0;
        animateText(value);
    }

    /** Counts from the start value to the given one (the end value when null). */
    public void animateText(Integer value) {
        if (value != null) {
            endValue = value;
        }
        // ValueAnimator.ofInt produces whole numbers between the two values, and it counts down
        // when the end is below the start.
        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(a -> setText(String.format(Locale.US, format, (Integer) a.getAnimatedValue())));
        if (animatorListener != null) {
            animator.addListener(animatorListener);
        }
        // This is set before the animation starts so the next call begins from this target: 0→500,
        // then animateText(800) counts 500→800.
        startValue = endValue;
        animator.start();
    }
}
