/*
 * Paints the parts of a map pin on a Canvas: the ground shadow with its dot, the stem, the label,
 * the rounded container and the pointer image. Each painter is a singleton that stores whatever
 * its last set() call gave it, so set() must come before draw(). Only one pin's values are held at
 * a time, since each set() overwrites the last. Painters given an alpha scale their paint's alpha
 * for the draw and restore it afterwards, so the caller's Paint keeps its own alpha.
 */
package drawer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.max
import kotlin.math.min

// Painters of the parts of a pin. Each is told what to paint by set() and paints it in draw().

/** The shadow ellipse on the ground and the dot marking the exact point. */
object ShadowDrawer {
    private var cx = 0f
    private var cy = 0f
    private var radius = 0f
    private var shadowAlpha = 0f
    private var dotAlpha = 0f
    private var dotPaint = Paint()
    private var shadowPaint = Paint()

    /**
     * The paints are held by reference. draw() changes their alpha only for the length of each
     * draw call.
     */
    fun set(cx: Float, cy: Float, radius: Float, shadowAlpha: Float, dotAlpha: Float, dotPaint: Paint, shadowPaint: Paint) {
        this.cx = cx; this.cy = cy; this.radius = radius
        this.shadowAlpha = shadowAlpha; this.dotAlpha = dotAlpha
        this.dotPaint = dotPaint; this.shadowPaint = shadowPaint
    }

    fun draw(canvas: Canvas) {
        val shadowBase = shadowPaint.alpha
        // The alpha factor is clamped to 0..1. A base alpha of 200 with shadowAlpha 0.5 draws at
        // 100, and the base is restored after the oval.
        shadowPaint.alpha = (shadowBase * shadowAlpha.coerceIn(0f, 1f)).toInt()
        // The ellipse is 2×radius wide and radius high, centred on (cx, cy). The dot below is a
        // circle of radius/4.
        canvas.drawOval(RectF(cx - radius, cy - radius / 2, cx + radius, cy + radius / 2), shadowPaint)
        shadowPaint.alpha = shadowBase
        val dotBase = dotPaint.alpha
        dotPaint.alpha = (dotBase * dotAlpha.coerceIn(0f, 1f)).toInt()
        canvas.drawCircle(cx, cy, radius / 4, dotPaint)
        dotPaint.alpha = dotBase
    }
}

/** The stem from the pointer down to the ground. */
object VerticalLineDrawer {
    private var x = 0f
    private var thickness = 0f
    private var top = 0f
    private var bottom = 0f
    private var paint = Paint()

    fun set(x: Float, centerY: Float, thickness: Float, top: Float, bottom: Float, paint: Paint) {
        this.x = x; this.thickness = thickness; this.top = top; this.bottom = bottom; this.paint = paint
    }

    fun draw(canvas: Canvas) {
        // min/max let top and bottom come in either order. The bar is centred on x.
        canvas.drawRect(x - thickness / 2, min(top, bottom), x + thickness / 2, max(top, bottom), paint)
    }
}

/** The label beside the pointer. */
object TextDrawer {
    private var x = 0f
    private var y = 0f
    private var text = ""
    private var paint = Paint()
    private var alpha = 0f

    fun set(x: Float, y: Float, text: String, paint: Paint, alpha: Float) {
        this.x = x; this.y = y; this.text = text; this.paint = paint; this.alpha = alpha
    }

    fun draw(canvas: Canvas) {
        // Nothing is drawn for empty text or an alpha of zero or below.
        if (text.isEmpty() || alpha <= 0f) return
        val base = paint.alpha
        paint.alpha = (base * alpha.coerceIn(0f, 1f)).toInt()
        paint.textAlign = Paint.Align.CENTER
        // ascent is negative, so subtracting (descent+ascent)/2 centres the text vertically on y.
        canvas.drawText(text, x, y - (paint.descent() + paint.ascent()) / 2, paint)
        paint.alpha = base
    }
}

/** The rounded box behind the pointer, stretched by how far the pointer slid aside. */
object ContainerDrawer {
    private val rect = RectF()
    private var cornerRadius = 0f
    private var paint = Paint()

    fun set(x: Float, y: Float, width: Float, height: Float, cornerRadius: Float, strokeWidth: Float, horizontalOffset: Float, paint: Paint) {
        // The box spans both x and x - horizontalOffset, plus half the width and the stroke. With
        // x=100, offset 20, width 40 and stroke 2, left is 80-20-2=58 and right is 100+20+2=122.
        val left = min(x, x - horizontalOffset) - width / 2 - strokeWidth
        val right = max(x, x - horizontalOffset) + width / 2 + strokeWidth
        rect.set(left, y - height / 2 - strokeWidth, right, y + height / 2 + strokeWidth)
        this.cornerRadius = cornerRadius
        this.paint = paint
    }

    fun draw(canvas: Canvas) {
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }
}

/** The pointer image. */
object PointerDrawer {
    private var drawable: Drawable? = null
    private var left = 0
    private var top = 0
    private var right = 0
    private var bottom = 0

    fun set(x: Float, y: Float, drawable: Drawable, width: Float, height: Float, pointerSize: Float, cornerRadius: Float, strokeWidth: Float, paint: Paint) {
        this.drawable = drawable
        // The bounds are centred on (x, y) and truncated to Int. With x=50.7 and width 20, left is
        // 40 and right is 60.
        left = (x - width / 2).toInt(); right = (x + width / 2).toInt()
        top = (y - height / 2).toInt(); bottom = (y + height / 2).toInt()
    }

    fun draw(canvas: Canvas) {
        drawable?.let {
            it.setBounds(left, top, right, bottom)
            it.draw(canvas)
        }
    }
}
