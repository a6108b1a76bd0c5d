/*
 * Draws the image button as usual, then draws an optional badge drawable over it. The badge is a
 * square one third of the view's width, placed at the top corner on the layout's start side.
 * Setting the badge invalidates the view, so the next onDraw picks it up.
 */
package cab.snapp.snappuikit.badgedImageButton

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/** An image with an optional small badge drawn at its top-start corner. */
class BadgedImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageButton(context, attrs) {

    var topStartDrawable: Drawable? = null
        private set

    fun setTopStartDrawable(drawable: Drawable?) {
        topStartDrawable = drawable
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        topStartDrawable?.let {
            val size = width / 3
            // In RTL the start side is the right edge: with width 90 the badge spans 60 to 90
            // there, and 0 to 30 otherwise.
            val left = if (layoutDirection == LAYOUT_DIRECTION_RTL) width - size else 0
            it.setBounds(left, 0, left + size, size)
            it.draw(canvas)
        }
    }
}
