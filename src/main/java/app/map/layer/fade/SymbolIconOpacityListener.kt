/*
 * On every animation frame, sets the symbol layer's icon opacity to the animator's current value.
 */
package app.map.layer.fade

import android.animation.ValueAnimator
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer

class SymbolIconOpacityListener(@JvmField val symbolLayer: SymbolLayer) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animator: ValueAnimator) {
    // animatedValue must be a Float, so the animator has to produce floats.
    symbolLayer.setProperties(PropertyFactory.iconOpacity(animator.animatedValue as Float))
  }
}
