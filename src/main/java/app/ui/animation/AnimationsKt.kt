/*
 * Extension helpers that animate scale, alpha and vertical translation of views, switching
 * visibility through the gone/visible extensions or HideRunnable/ShowRunnable around each
 * animation. Most helpers build their animator and start it at once. getAnimationObject instead
 * returns an unstarted slide-out/slide-in pair for the caller to start. animateIntValue sends each
 * integer frame to a callback through IntValueUpdateListener. SCALE_VISIBLE and SCALE_INVISIBLE
 * serve as target values for both scale and alpha.
 */
@file:JvmName("AnimationsKt")

package app.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView
import extensions.gone
import extensions.visible
import androidx.vectordrawable.graphics.drawable.AnimatorInflaterCompat

/**
 * Targets for scaleX/scaleY and, for text header items, for alpha: 1 means full size or opaque, 0
 * means collapsed or transparent.
 */
const val SCALE_VISIBLE = 1.0f
const val SCALE_INVISIBLE = 0.0f

/**
 * Scales the view down and hides it, with default duration.
 */
@JvmOverloads
fun View.animateAndHide(
    duration: Long = 200
) = this
    .animate()
    .scaleX(SCALE_INVISIBLE)
    .scaleY(SCALE_INVISIBLE)
    .withEndAction(HideRunnable(this))
    .setInterpolator(AccelerateDecelerateInterpolator())
    .setDuration(duration)
    .start()

/**
 * Shows the view and scales it up, with default duration.
 */
@JvmOverloads
fun View.animateAndShow(
    duration: Long = 200
) = this
    .animate()
    .scaleX(SCALE_VISIBLE)
    .scaleY(SCALE_VISIBLE)
    .withStartAction(ShowRunnable(this))
    .setInterpolator(AccelerateDecelerateInterpolator())
    .setDuration(duration)
    .start()

/**
 * Animates & hide header items of view group.
 * Text children fade out, all other children scale down.
 */
fun ViewGroup.animateAndHideHeaderItems() {
    // Each TextView child gets one alpha animator and every other child gets two scale animators,
    // so a group with one label and two icons yields five animators.
    val animatorList = arrayListOf<Animator>()
    for (position in 0 until childCount) {
        if (getChildAt(position) is TextView) {
            ObjectAnimator.ofFloat(getChildAt(position), "alpha", SCALE_INVISIBLE)
                .apply { animatorList.add(this) }
        } else {
            // ofFloat with a single value animates from the property's current value to that
            // target.
            ObjectAnimator.ofFloat(getChildAt(position), "scaleY", SCALE_INVISIBLE)
                .apply { animatorList.add(this) }
            ObjectAnimator.ofFloat(getChildAt(position), "scaleX", SCALE_INVISIBLE)
                .apply { animatorList.add(this) }
        }
    }
    AnimatorSet()
        .apply {
            playTogether(animatorList.toList())
            interpolator = AccelerateDecelerateInterpolator()
            // The set's duration replaces each child's duration, so all animators run together for
            // 100 ms.
            duration = 100L
        }.start()
}

/**
 * Animates & show header items of view group.
 * Text children fade in after a delay, all other children scale up.
 */
fun ViewGroup.animateAndShowHeaderItems() {
    val animatorList = arrayListOf<Animator>()
    for (position in 0 until childCount) {
        if (getChildAt(position) is TextView) {
            ObjectAnimator.ofFloat(getChildAt(position), "alpha", SCALE_VISIBLE)
                .apply {
                    // The set keeps child start delays, so text starts fading in at 200 ms while
                    // other children scale at once; with the set's 400 ms duration, text finishes
                    // at 600 ms.
                    startDelay = 200L
                    animatorList.add(this)
                }
        } else {
            ObjectAnimator.ofFloat(getChildAt(position), "scaleY", SCALE_VISIBLE)
                .apply { animatorList.add(this) }
            ObjectAnimator.ofFloat(getChildAt(position), "scaleX", SCALE_VISIBLE)
                .apply { animatorList.add(this) }
        }
    }
    AnimatorSet()
        .apply {
            playTogether(animatorList.toList())
            interpolator = AccelerateDecelerateInterpolator()
            duration = 400L
        }.start()
}

@JvmOverloads
fun animateIntValue(
    startValue: Int,
    endValue: Int,
    onValueUpdate: (Int) -> Unit,
    onStart: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null,
    duration: Long = 200,
    interpolator: Interpolator = LinearInterpolator()
) = ValueAnimator.ofInt(startValue, endValue)
    .apply {
        // For example, animateIntValue(0, 100, cb) calls cb with integers rising from 0 to 100
        // over 200 ms at linear pace.
        this.duration = duration
        this.interpolator = interpolator
        addUpdateListener(IntValueUpdateListener(onValueUpdate))
        // A lifecycle listener is added only when at least one callback is given; the ?: Unit lets
        // either override return Unit when its callback is null.
        if (onEnd != null || onStart != null) addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) = onStart?.invoke() ?: Unit
            override fun onAnimationEnd(animation: Animator) = onEnd?.invoke() ?: Unit
        })
    }.start()

/**
 * View extensions fading view in.
 */
fun View.fadeIn() {
    // Already visible views are left alone, so repeated calls do not restart the fade.
    if (this.visibility == View.VISIBLE) return
    val animator = AnimatorInflaterCompat.loadAnimator(this.context, android.R.animator.fade_in) as ObjectAnimator
    animator.interpolator = AccelerateInterpolator()
    animator.target = this
    animator.start()
    // The view is made visible right after the alpha animator starts, so the fade plays on a shown
    // view.
    this.visible()
}

/**
 * View extensions fading view out.
 */
fun View.fadeOut() {
    if (this.visibility != View.VISIBLE) return
    val animator = AnimatorInflaterCompat.loadAnimator(this.context, android.R.animator.fade_out) as ObjectAnimator
    animator.interpolator = AccelerateDecelerateInterpolator()
    animator.target = this
    animator.start()
    // The view becomes gone only when the fade ends; a cancelled fade leaves it visible.
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) = this@fadeOut.gone()
        override fun onAnimationCancel(animator: Animator) = Unit
        override fun onAnimationRepeat(animator: Animator) = Unit
        override fun onAnimationStart(animator: Animator) = Unit
    })
    // Dropping the click listener keeps the fading view from reacting to taps.
    if (this.hasOnClickListeners()) this.setOnClickListener(null)
}

/**
 * View Extension to create objectAnimator.
 */
@JvmOverloads
fun View.getAnimationObject(isUpMode: Boolean = false): Pair<Animator, Animator> {
    val slideTo: Animator
    val slideFrom: Animator
    if (isUpMode) {
        // Slides up by y plus measured height, so the bottom edge clears the top: with y 50 and
        // height 200, translationY runs 0 to -250. Values are read now, so the view must already
        // be laid out.
        slideTo = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, (-(this.y + this.measuredHeight)))
        slideFrom = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, (-(this.y + this.measuredHeight)), 0f)
    } else {
        // Slides down by screenHeight minus y: with screenHeight 1920 and y 1700, translationY
        // runs 0 to 220.
        slideTo = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, (screenHeight - this.y))
        slideFrom = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, (screenHeight - this.y), 0f)
    }
    // Slide-out makes the view gone when it ends and slide-in makes it visible as it starts, so
    // one pair hides and restores the view.
    slideTo.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) = this@getAnimationObject.gone()
        override fun onAnimationCancel(animator: Animator) = Unit
        override fun onAnimationRepeat(animator: Animator) = Unit
        override fun onAnimationStart(animator: Animator) = Unit
    })
    slideFrom.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) = this@getAnimationObject.visible()
        override fun onAnimationCancel(animator: Animator) = Unit
        override fun onAnimationEnd(animator: Animator) = Unit
        override fun onAnimationRepeat(animator: Animator) = Unit
    })
    return Pair(slideTo, slideFrom)
}
