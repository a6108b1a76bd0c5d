/*
 * Filters touches so that a gesture drives this MotionLayout only when it falls on the address
 * input bar, its layout, or the frequent-point container of a parent ChangeDestinationView. The
 * result is cached per gesture in isTouchInsideInputs, and up or cancel events reset it. When the
 * parent is any other view, every event goes straight to MotionLayout.
 */
package cab.snapp.passenger.units.change_destination;

import cab.tallano.passenger.units.change_destination.ChangeDestinationView;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.ui.animation.RoundingKt;

public class ChangeDestinationMotionLayout extends MotionLayout {
    /**
     * Once true, it stays true for the rest of the gesture; while it is false, each event tests
     * the hit areas again.
     */
    public boolean isTouchInsideInputs = false;

    public ChangeDestinationMotionLayout(Context context) {
        super(context);
    }

    public ChangeDestinationMotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeDestinationMotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() instanceof ChangeDestinationView) {
            ChangeDestinationView parent = (ChangeDestinationView) getParent();

            // Up and cancel always reach MotionLayout, and they clear the flag so the next gesture
            // starts fresh.
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                isTouchInsideInputs = false;
                return super.onTouchEvent(event);
            }

            // Only handle the gesture when it starts on one of the input areas
            if (!isTouchInsideInputs) {
                // One Rect is reused for all three children and the results are ORed, so a touch
                // lying only inside the frequent-point container still sets the flag to true.
                Rect motionRect = new Rect();
                int touchX = RoundingKt.round(event.getX());
                int touchY = RoundingKt.round(event.getY());

                parent.inputBarAddress.getHitRect(motionRect);
                isTouchInsideInputs = motionRect.contains(touchX, touchY);

                parent.inputBarAddressLayout.getHitRect(motionRect);
                isTouchInsideInputs = isTouchInsideInputs || motionRect.contains(touchX, touchY);

                parent.frequentPointContainer.getHitRect(motionRect);
                isTouchInsideInputs = isTouchInsideInputs || motionRect.contains(touchX, touchY);

            }

            // When the touch is outside the inputs, this short-circuits: MotionLayout never sees
            // the event and false is returned.
            return isTouchInsideInputs && super.onTouchEvent(event);

        }
        return super.onTouchEvent(event);
    }
}
