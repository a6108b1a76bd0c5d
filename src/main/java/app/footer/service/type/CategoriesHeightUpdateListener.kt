/*
 * Applies an integer ValueAnimator's current value as the categories background height of a
 * CabServiceTypeView on every update.
 */
package app.footer.service.type

import android.animation.ValueAnimator
import cab.tallano.passenger.units.footer.cab_service_type.CabServiceTypeView

class CategoriesHeightUpdateListener(val view: CabServiceTypeView, val animator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        view.apply {
            // The animator captured at construction supplies the height, and it must produce Int
            // values or the cast throws.
            setCategoriesBackgroundHeight(animator.animatedValue as Int)
        }
    }
}
