/*
 * Helpers for an animated pin view: reading its XML attributes into PinAttributes, sizing and
 * paint helpers, and a PinAnimator that runs its value animations. Each animated value is a
 * ValueTarget whose update lambda writes the value back on every frame. PinAnimator keeps one
 * current animator; starting a new animation cancels the running one, and pause acts on it.
 * Pinning plays the vertical targets before the horizontal ones, dropping plays them in reverse.
 */
@file:JvmName("PinUtils")

package util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import pinview.PinAttributes
import res.Styleable
import state.PinAnimationState
import state.TextMovingDirection

/** One animated value: from where it is to [to], handed to [update] on every frame. */
class ValueTarget(val from: Float, val to: Float, val update: (Float) -> Unit)

/**
 * The receiver becomes the start value, so the animation begins from the value at the moment the
 * target is made.
 */
fun Float.targetSetter(update: (Float) -> Unit, target: Float): ValueTarget = ValueTarget(this, target, update)

/**
 * Falls back to the default resource; the !! throws if that resource cannot be loaded.
 */
fun Drawable?.getOrDefault(context: Context, defaultRes: Int): Drawable =
    this ?: AppCompatResources.getDrawable(context, defaultRes)!!

/** Width and height of the drawable scaled to [height], keeping its aspect ratio. */
fun Drawable.getScaledDrawableSizeForHeight(height: Float): Pair<Float, Float> =
    if (intrinsicHeight <= 0 || intrinsicWidth <= 0) height to height
    else intrinsicWidth * height / intrinsicHeight to height

/**
 * For example 25.percentOf(200f) is 200 * 25 / 100 = 50.
 */
fun Int.percentOf(value: Float): Float = value * this / 100f

/**
 * Changes and returns the same Paint, so every holder of it sees the new colour.
 */
fun Paint.withColor(color: Int): Paint = apply {
    this.color = color
    isAntiAlias = true
}

object TextMeasurer {
    fun textWidth(text: String, paint: Paint): Float = paint.measureText(text)
}

/**
 * Any attribute not set in XML takes the value of a fresh PinAttributes, except the end-callback
 * delay, which defaults to 0; a text moving direction index outside the enum falls back to
 * NoDirection.
 */
fun TypedArray.obtainPinAttributes(context: Context): PinAttributes {
    val defaults = PinAttributes()
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getColor(Styleable.PinAnimView_pinTextColor, defaults.textPaint.color)
        textSize = getDimension(Styleable.PinAnimView_pinTextSize, defaults.textPaint.textSize)
        // Centred alignment makes the x given to drawText the middle of the text.
        textAlign = Paint.Align.CENTER
    }
    return PinAttributes(
        drawable = getDrawable(Styleable.PinAnimView_pinDrawable),
        text = getString(Styleable.PinAnimView_pinText) ?: defaults.text,
        textPaint = textPaint,
        containerColor = getColor(Styleable.PinAnimView_pinContainerColor, defaults.containerColor),
        dotColor = getColor(Styleable.PinAnimView_pinDotColor, defaults.dotColor),
        shadowColor = getColor(Styleable.PinAnimView_pinShadowColor, defaults.shadowColor),
        verticalLineColor = getColor(Styleable.PinAnimView_pinVerticalLineColor, defaults.verticalLineColor),
        cornerRadius = getDimension(Styleable.PinAnimView_pinCornerRadius, defaults.cornerRadius),
        strokeWidth = getDimension(Styleable.PinAnimView_pinStrokeWidth, defaults.strokeWidth),
        contentPadding = getDimension(Styleable.PinAnimView_pinContentPadding, defaults.contentPadding),
        animationDuration = getInt(Styleable.PinAnimView_pinAnimationDuration, defaults.animationDuration.toInt()).toLong(),
        animationEndCallbackDelay = getInt(Styleable.PinAnimView_pinAnimationEndCallbackDelay, 0).toLong(),
        animationState = when (getInt(Styleable.PinAnimView_pinAnimationState, 0)) {
            // 1 is dragged and 2 pinned; any other value, including an absent attribute (0), is
            // dropped.
            1 -> PinAnimationState.PinAnimationAction.DraggedAction
            2 -> PinAnimationState.PinAnimationAction.PinnedAction
            else -> PinAnimationState.PinAnimationAction.DroppedAction
        },
        textMovingDirection = TextMovingDirection.values()
            .getOrElse(getInt(Styleable.PinAnimView_pinTextMovingDirection, 0)) { TextMovingDirection.NoDirection },
    )
}

/**
 * Runs the value animations of a pin, one set at a time; a new one cancels the last.
 */
class PinAnimator {
    private var current: Animator? = null

    /**
     * Pinning lifts the text first, then slides it; dropping slides it back first, then lowers
     * it. Without [animated] every value jumps to its target at once.
     */
    fun animatePinAndText(
        moveYTargets: List<ValueTarget>,
        moveXTargets: List<ValueTarget>,
        animationDuration: Long,
        animationEndCallbackDelay: Long,
        isDropAnimation: Boolean,
        interpolator: TimeInterpolator,
        onAnimationStart: () -> Unit,
        onAnimationEnd: () -> Unit,
        animationCanceled: () -> Unit,
        animated: Boolean,
    ) {
        // Cancelling the running animator first means only the newest animation reaches its end
        // callback.
        current?.cancel()
        // Without animation the start callback, every jump to its target and the end callback all
        // run at once in this call; no delay applies and animationCanceled is never called.
        if (!animated) {
            onAnimationStart()
            (moveYTargets + moveXTargets).forEach { it.update(it.to) }
            onAnimationEnd()
            return
        }
        // Each phase gets half the duration, so both take the whole of it, e.g. 400 ms gives 200
        // ms of lift and 200 ms of slide.
        val ySet = together(moveYTargets, animationDuration / 2, interpolator)
        val xSet = together(moveXTargets, animationDuration / 2, interpolator)
        val set = AnimatorSet().apply {
            if (isDropAnimation) playSequentially(xSet, ySet) else playSequentially(ySet, xSet)
            // The whole sequence waits animationEndCallbackDelay ms before its first phase starts.
            startDelay = animationEndCallbackDelay
        }
        run(set, onAnimationStart, onAnimationEnd, animationCanceled)
    }

    fun animateShadow(
        isDropAnimation: Boolean,
        valueHolders: List<ValueTarget>,
        animationDuration: Long,
        onAnimationStart: () -> Unit,
        onAnimationEnd: () -> Unit,
    ) {
        current?.cancel()
        // Shadow values all move together over the full duration with the default interpolator,
        // and a cancel reports nothing.
        run(together(valueHolders, animationDuration, null), onAnimationStart, onAnimationEnd, {})
    }

    fun pause() {
        // Pausing holds the current animator where it is; the next animate call still cancels it.
        current?.pause()
    }

    private fun together(targets: List<ValueTarget>, duration: Long, interpolator: TimeInterpolator?): AnimatorSet =
        AnimatorSet().apply {
            playTogether(targets.map { target ->
                ValueAnimator.ofFloat(target.from, target.to).apply {
                    this.duration = duration
                    if (interpolator != null) this.interpolator = interpolator
                    // ofFloat animators produce Float values, which the cast relies on.
                    addUpdateListener { target.update(it.animatedValue as Float) }
                }
            })
        }

    private fun run(set: Animator, onStart: () -> Unit, onEnd: () -> Unit, onCancel: () -> Unit) {
        set.addListener(object : AnimatorListenerAdapter() {
            // An AnimatorSet that is cancelled also calls onAnimationEnd, so this per-run flag
            // stops onEnd from running after onCancel.
            private var cancelled = false
            override fun onAnimationStart(animation: Animator) = onStart()
            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
                onCancel()
            }
            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) onEnd()
            }
        })
        // Recorded as current so the next animate or pause call acts on this set.
        current = set
        set.start()
    }
}
