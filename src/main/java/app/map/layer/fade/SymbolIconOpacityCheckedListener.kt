/*
 * Fades a symbol layer's icons by copying each animation frame's value into the layer's icon
 * opacity.
 */
package app.map.layer.fade

import android.animation.ValueAnimator
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer

class SymbolIconOpacityCheckedListener(@JvmField val symbolLayer: SymbolLayer) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    // Needs a float animator, for example ValueAnimator.ofFloat; any other value type fails the
    // cast.
    symbolLayer.setProperties(PropertyFactory.iconOpacity(animation.animatedValue as Float))
  }
}
