/*
 * Builds a map pin bitmap from a colour resource and two drawables. The builder parses the colour,
 * tints both pictures and draws them onto one canvas, head above stem.
 */
package pinmarker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.core.content.ContextCompat

/** A pin's colour: a colour written as a string resource ("#RRGGBB"). */
sealed class PinColorConfig {
    data class Resource(val colorString: Int) : PinColorConfig()
}

class PinConfig private constructor(val color: PinColorConfig) {
    class Builder(val color: PinColorConfig)
}

/** A pin's head and stem pictures. */
sealed class PinIconConfig {
    data class PinIconResource(val drawable: Int) : PinIconConfig()
}

sealed class PinStyleConfig {
    object Default : PinStyleConfig()
}

/** A map pin drawn into a bitmap: its stem under its head, tinted with its colour. */
class PinMarker private constructor(val bitmap: Bitmap) {
    class Builder(
        private val context: Context,
        private val config: PinConfig.Builder,
        private val head: PinIconConfig.PinIconResource,
        private val stem: PinIconConfig.PinIconResource,
        private val style: PinStyleConfig,
    ) {
        fun build(): PinMarker {
            // Resource is the only colour kind, so the cast holds; parseColor throws on a string
            // it can't read.
            val color = (config.color as PinColorConfig.Resource).let { Color.parseColor(context.getString(it.colorString)) }
            // mutate keeps the tint off other users of the same drawable.
            val headDrawable = ContextCompat.getDrawable(context, head.drawable)!!.mutate().apply { setTint(color) }
            val stemDrawable = ContextCompat.getDrawable(context, stem.drawable)!!.mutate().apply { setTint(color) }
            // This is 32dp in pixels, at least 1: density 2.0 gives 64, so the bitmap is 64 by
            // 128.
            val size = (32 * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(size, size * 2, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            headDrawable.setBounds(0, 0, size, size)
            headDrawable.draw(canvas)
            // The stem is a quarter of the width, centred under the head: with 64, it runs from x
            // 24 to 40 and y 64 to 128.
            stemDrawable.setBounds(size / 2 - size / 8, size, size / 2 + size / 8, size * 2)
            stemDrawable.draw(canvas)
            return PinMarker(bitmap)
        }
    }
}
