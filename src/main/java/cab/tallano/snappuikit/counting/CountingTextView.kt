package cab.tallano.snappuikit.counting

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

/**
 * A text view that counts a number from a start value to an end value, writing each step with
 * its format (a String.format pattern, "%d" by default).
 */
class CountingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : MaterialTextView(context, attrs, defStyleAttr) {

    private var startValue = 0
    private var endValue = 0
    private var format: String = "%d"
    private var animatorListener: Animator.AnimatorListener? = null
    private var animator: ValueAnimator? = null

    fun setStartValue(value: Int) {
        startValue = value
    }

    fun setEndValue(value: Int) {
        endValue = value
    }

    fun setFormat(format: String?) {
        this.format = format ?: "%d"
    }

    fun setAnimatorListener(listener: Animator.AnimatorListener?) {
        animatorListener = listener
    }

    /** Counts from the start to the end value over duration ms (at once when null). */
    fun animateText(duration: Int?) {
        animator?.cancel()
        animator = ValueAnimator.ofInt(startValue, endValue).apply {
            this.duration = (duration ?: 0).toLong()
            addUpdateListener { text = String.format(format, it.animatedValue as Int) }
            animatorListener?.let { addListener(it) }
            start()
        }
    }
}
