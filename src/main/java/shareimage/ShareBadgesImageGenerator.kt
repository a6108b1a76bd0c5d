/*
 * Draws black text lines on a white bitmap: the title, each subtitle line, then one line per badge
 * title, with all sizes scaled by screen density.
 */
package shareimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import model.Badge

/** Draws the image shared of all earned badges: the title, the subtitle lines, then a line a badge. */
object ShareBadgesImageGenerator {
    fun generateShareBadgesImage(context: Context, badges: List<Badge>, title: String, subtitle: String): Bitmap? {
        val density = context.resources.displayMetrics.density
        val lineHeight = 24 * density
        val lines = listOf(title) + subtitle.split("\n") + badges.map { it.title }
        // The width is 360 dp and the height leaves room for one extra line. With density 2, a
        // title, two subtitle lines and three badges, lineHeight is 48 px and the bitmap is 720 by
        // 336 px.
        val bitmap = Bitmap.createBitmap((360 * density).toInt(), ((lines.size + 1) * lineHeight).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 16 * density }
        // Line i's baseline sits at (i + 1) line heights, 16 dp from the left. Lines are not
        // wrapped, so wider text is cut at the bitmap's edge.
        lines.forEachIndexed { i, line -> canvas.drawText(line, 16 * density, (i + 1) * lineHeight, paint) }
        return bitmap
    }
}
