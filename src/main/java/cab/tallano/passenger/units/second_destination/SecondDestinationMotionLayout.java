/*
 * Filters touches so the motion layout only reacts to a gesture that lands over one of three views
 * owned by its SecondDestinationView parent. The result is kept in isTouchInside until the gesture
 * ends. Outside such a parent, every event goes to the default handling.
 */
package cab.tallano.passenger.units.second_destination;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class SecondDestinationMotionLayout extends MotionLayout {

    public boolean isTouchInside = false;

    public SecondDestinationMotionLayout(Context context) {
        super(context);
    }

    public SecondDestinationMotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecondDestinationMotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!(this.getParent() instanceof SecondDestinationView)) {
            return super.onTouchEvent(event);
        }
        SecondDestinationView parent = ((SecondDestinationView) this.getParent());
        // Up and cancel end the gesture, so the flag is reset and the next gesture is tested
        // afresh. The event itself is still passed to the base handling.
        if ((event.getActionMasked() == MotionEvent.ACTION_UP) || (event.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
            isTouchInside = false;
            return super.onTouchEvent(event);
        }

        // The hit test runs only while no hit has been recorded, so once one lands, later events
        // in the gesture skip it.
        if (!isTouchInside) {
            Rect mHitRect = new Rect();
            int x = Math.round(event.getX());
            int y = Math.round(event.getY());

            parent.inputBarAddress.getHitRect(mHitRect);
            isTouchInside = mHitRect.contains(x, y);

            parent.inputBarAddressLayout.getHitRect(mHitRect);
            isTouchInside = isTouchInside || mHitRect.contains(x, y);

            parent.frequentPointsContainer.getHitRect(mHitRect);
            isTouchInside = isTouchInside || mHitRect.contains(x, y);
        }

        // A gesture outside all three rects returns false without calling the base handler,
        // because the && short-circuits. For example, a down outside every rect is neither
        // consumed nor animated.
        return isTouchInside && super.onTouchEvent(event);
    }
}
