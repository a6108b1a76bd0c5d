/*
 * Lets MotionLayout see a gesture only once it has touched down or moved inside the anchor view of
 * the parent SecondDestinationView. While the flag is false, each event is hit-tested against the
 * anchor; once true, the flag stays set until UP or CANCEL, and rejected events return false.
 */
package cab.tallano.cab.units.second_destination

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.motion.widget.MotionLayout
import kotlin.math.roundToInt

class SecondDestinationMotionLayout : MotionLayout {
    // Set while the current gesture started inside the parent's anchor view
    private var touchInsideAnchor = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val parentView = this.parent
        if (parentView !is SecondDestinationView) {
            return super.onTouchEvent(event)
        }
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            touchInsideAnchor = false
            return super.onTouchEvent(event)
        }

        if (!touchInsideAnchor) {
            val rect = Rect()
            val x: Int = event.rawX.roundToInt()
            val y: Int = event.rawY.roundToInt()
            // If anchor is null, the rect stays empty and contains() is false. Example: with the
            // anchor at (0,800)-(1080,1200), a touch at (540,1000) is inside and (540,300) is not.
            parentView.anchor?.getGlobalVisibleRect(rect)
            touchInsideAnchor = rect.contains(x, y)
        }

        return if (touchInsideAnchor) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }
}
