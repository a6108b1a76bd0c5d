/*
 * Limits MotionLayout gestures to touches over an anchor view that the parent
 * ChangeDestinationView supplies. Each event is tested by its screen coordinates against the
 * anchor's visible rect until one falls inside. From then on, every event goes to MotionLayout
 * until up or cancel resets the flag.
 */
package cab.snapp.cab.units.change_destination

import androidx.constraintlayout.motion.widget.MotionLayout
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import kotlin.math.roundToInt

class ChangeDestinationMotionLayout : MotionLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    // Whether the current gesture started inside the parent's anchor view
    private var touchInsideAnchor = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Outside a ChangeDestinationView there is no anchor, so touches behave as in a plain
        // MotionLayout.
        if (parent !is ChangeDestinationView) {
            return super.onTouchEvent(event)
        }

        // Up and cancel clear the flag for the next gesture but are still passed to MotionLayout.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            touchInsideAnchor = false
            return super.onTouchEvent(event)
        }

        // If the anchor is null, the rect stays empty and the touch counts as outside.
        if (!touchInsideAnchor) {
            val anchorRect = Rect()

            val eventX = event.rawX.roundToInt()
            val eventY = event.rawY.roundToInt()

            (parent as ChangeDestinationView).anchor?.getGlobalVisibleRect(anchorRect)
            touchInsideAnchor = anchorRect.contains(eventX, eventY)
        }

        // Events outside the anchor return false and are left unconsumed.
        return if (touchInsideAnchor) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }
}
