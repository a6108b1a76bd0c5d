/*
 * Pulses its alpha between 0.4 and 1 over 800 ms each way, reversing without end until
 * stopAnimation clears it.
 */
package captchabinding

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/** A placeholder that pulses while the captcha loads. */
class ShimmerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    fun startAnimation() {
        // Calls View's own startAnimation overload, the one that takes the animation.
        startAnimation(AlphaAnimation(0.4f, 1f).apply {
            duration = 800
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        })
    }

    fun stopAnimation() {
        clearAnimation()
    }
}
