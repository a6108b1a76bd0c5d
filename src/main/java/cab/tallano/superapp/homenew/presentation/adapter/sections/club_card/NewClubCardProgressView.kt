/*
 * Draws a horizontal progress bar: a rounded track, a gradient fill up to a round thumb, and a
 * white ring with a soft shadow behind the thumb. Everything is mirrored in right-to-left layouts.
 * Sizes are fixed dp constants converted to pixels once in init, where the paints are also
 * prepared. onDraw derives all geometry from the current size, padding and progress. The fill
 * shader is cached and rebuilt only when its endpoints move, and setting progress clamps the value
 * and requests a redraw.
 */
package cab.tallano.superapp.homenew.presentation.adapter.sections.club_card

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import res.R

class NewClubCardProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private val trackHeight: Float
    private val cornerRadius: Float
    private val thumbRadius: Float
    private val shadowSpread: Float
    /**
     * inset equals shadowSpread, so each end reserves thumbRadius plus twice the shadow spread
     * inside the padding.
     */
    private val inset: Float

    private val fillStartColor: Int
    private val fillEndColor: Int

    private val trackPaint: Paint
    private val fillPaint: Paint
    private val shadowPaint: Paint
    private val thumbPaint: Paint

    private val trackRect = RectF()
    /**
     * NaN equals no float, so the first draw with any fill always builds the shader.
     */
    private var lastFillStart = Float.NaN
    private var lastFillEnd = Float.NaN

    /** Progress ratio in [0, 1]. Setting it triggers a redraw. */
    var progress: Float = 0f
        set(value) {
            // Out-of-range values are clamped, for example 1.4 becomes 1 and -0.2 becomes 0.
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    init {
        // At density 3, the 7 dp thumb radius becomes 21 px, the 3 dp shadow spread 9 px and the 6
        // dp track 18 px.
        val density = resources.displayMetrics.density
        trackHeight = TRACK_HEIGHT_DP * density
        cornerRadius = CORNER_RADIUS_DP * density
        thumbRadius = THUMB_RADIUS_DP * density
        shadowSpread = THUMB_SHADOW_DP * density
        inset = shadowSpread

        fillStartColor = ContextCompat.getColor(context, R.color.new_super_app_club_card_fill_start)
        fillEndColor = ContextCompat.getColor(context, R.color.new_super_app_club_card_fill_end)

        trackPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = ContextCompat.getColor(context, R.color.new_super_app_club_card_track)
            }

        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        shadowPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                // The shadow blur is 2.5 dp, and its downward offset reuses cornerRadius, which is
                // 2 dp.
                setShadowLayer(density * 2.5f, 0f, cornerRadius, SHADOW_COLOR)
            }

        thumbPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = ContextCompat.getColor(context, R.color.new_super_app_club_card_thumb)
            }

        // Software layer for the thumb's shadow layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // At density 3 with no padding and a width of 300 px, startX is 21 + 9 + 9 = 39 and endX
        // is 261. That leaves a 222 px travel range.
        val startX = paddingLeft + thumbRadius + shadowSpread + inset
        val endX = width - paddingRight - thumbRadius - shadowSpread - inset
        // A view too narrow for both thumb margins draws nothing at all.
        if (endX <= startX) return

        val centerY = height / 2f
        val trackTop = centerY - trackHeight / 2f
        val trackBottom = centerY + trackHeight / 2f

        // In RTL, the thumb is mirrored around the track so that progress grows from the right
        // edge.
        val isRtl = layoutDirection == LAYOUT_DIRECTION_RTL

        // track
        trackRect.set(startX, trackTop, endX, trackBottom)
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint)

        // logical progress x from start -> end
        val logicalThumbX = startX + progress * (endX - startX)

        // mirror the thumb position for RTL
        val thumbX = if (isRtl) endX - (logicalThumbX - startX) else logicalThumbX

        // At progress 0, only the track and thumb are drawn, with the thumb at the start edge.
        if (progress > 0f) {
            // filled portion
            val fillLeft = if (isRtl) thumbX else startX
            val fillRight = if (isRtl) endX else thumbX

            // The gradient always runs from the bar's start side, so fillStartColor sits on the
            // right in RTL.
            val gradStart = if (isRtl) fillRight else fillLeft
            val gradEnd = if (isRtl) fillLeft else fillRight
            // A new LinearGradient is allocated only when the fill span changes, not on every
            // frame.
            if (gradStart != lastFillStart || gradEnd != lastFillEnd) {
                fillPaint.shader =
                    LinearGradient(
                        gradStart,
                        0f,
                        gradEnd,
                        0f,
                        fillStartColor,
                        fillEndColor,
                        Shader.TileMode.CLAMP,
                    )
                lastFillStart = gradStart
                lastFillEnd = gradEnd
            }

            // trackRect is reused for the fill once the track is drawn, avoiding an allocation per
            // draw.
            trackRect.set(fillLeft, trackTop, fillRight, trackBottom)
            canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, fillPaint)
        }
        // thumb
        canvas.drawCircle(thumbX, centerY, thumbRadius + shadowSpread, shadowPaint)
        // The white shadow circle is drawn first and is larger by shadowSpread. The thumb covers
        // its centre, leaving a white ring with the shadow beneath it.
        canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint)
    }

    companion object {
        private const val TRACK_HEIGHT_DP = 6f
        private const val CORNER_RADIUS_DP = 2f
        private const val THUMB_RADIUS_DP = 7f
        private const val THUMB_SHADOW_DP = 3f
        val SHADOW_COLOR = Color.argb(51, 0x2B, 0x11, 0x03) // #2B1103 at 20% alpha
    }
}
