/*
 * A MotionLayout that, when its parent is a MainFooterView, passes a gesture on to motion handling
 * only if it reached the parent's anchor view. Elsewhere it behaves as a plain MotionLayout.
 */
package cab.tallano.cab.units.footer.mainfooter

import androidx.constraintlayout.motion.widget.MotionLayout
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent

class MainFooterMotionLayout : MotionLayout {
    /**
     * Latched true once an event of the current gesture lands on the anchor; cleared on up or
     * cancel.
     */
    private var touchInsideAnchor = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Inside a MainFooterView, a gesture is only handled when it started on the footer's anchor view.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (parent is MainFooterView) {
            val parent = parent as MainFooterView
            // Up and cancel always reach super, whatever the latch.
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                touchInsideAnchor = false
                super.onTouchEvent(event)
            } else {
                if (!touchInsideAnchor) {
                    val anchorRect = Rect()
                    val globalX = Math.round(event.rawX)
                    val globalY = Math.round(event.rawY)
                    val anchor = parent.anchor
                    // With no anchor the rect stays empty, contains returns false, and the event
                    // is dropped.
                    if (anchor != null) {
                        anchor.getGlobalVisibleRect(anchorRect)
                    }
                    touchInsideAnchor = touchInsideAnchor || anchorRect.contains(globalX, globalY)
                }
                // Once latched, later moves outside the anchor still go to super; unlatched events
                // return false.
                touchInsideAnchor && super.onTouchEvent(event)
            }
        } else {
            super.onTouchEvent(event)
        }
    }
}
