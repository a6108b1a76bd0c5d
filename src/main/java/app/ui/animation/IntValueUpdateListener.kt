/*
 * Forwards each frame of an integer ValueAnimator to a callback.
 */
package app.ui.animation

import android.animation.ValueAnimator

class IntValueUpdateListener(private val onValueUpdate: (Int) -> Unit) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) = onValueUpdate(animation.animatedValue as Int)
}
