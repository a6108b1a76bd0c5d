/*
 * Defines a MotionLayout that only lets a gesture drive its motion when the gesture starts on one
 * of six footer areas of its parent MainFooterView. On each non-final touch event it hit-tests the
 * raw screen point against those parent-held views. It latches the result in touchInsideChildViews
 * until the gesture ends with ACTION_UP or ACTION_CANCEL. If the parent is not a MainFooterView,
 * it behaves as a plain MotionLayout.
 */
package cab.tallano.passenger.units.footer.mainfooter;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class MainFooterMotionLayout extends MotionLayout {
    /**
     * Set true once a gesture is found to hit a footer area, so the remaining events skip the hit
     * tests; cleared on ACTION_UP and ACTION_CANCEL so the next gesture is tested afresh.
     */
    public boolean touchInsideChildViews = false;

    public MainFooterMotionLayout(Context context) {
        super(context);
    }

    public MainFooterMotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainFooterMotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() instanceof MainFooterView) {
            MainFooterView mainFooterView = ((MainFooterView) getParent());
            boolean motionLayoutTouchEventResult;

            if (event.getActionMasked() != MotionEvent.ACTION_UP && event.getActionMasked() != MotionEvent.ACTION_CANCEL) {
                // The motion layout only handles gestures that started on one of the footer's interactive views
                if (!touchInsideChildViews) {
                    // Raw coordinates are screen-relative, while getHitRect fills the rect in each
                    // view's parent coordinates, so containsRaw converts between the two.
                    Rect hitboxRect = new Rect();
                    int hitBoxX = Math.round(event.getRawX());
                    int hitBoxY = Math.round(event.getRawY());

                    mainFooterView.step1FrequentPointContainer.getHitRect(hitboxRect);
                    touchInsideChildViews = containsRaw(mainFooterView.step1FrequentPointContainer, hitboxRect, hitBoxX, hitBoxY);

                    mainFooterView.step2FrequentPointContainer.getHitRect(hitboxRect);
                    touchInsideChildViews = touchInsideChildViews || containsRaw(mainFooterView.step2FrequentPointContainer, hitboxRect, hitBoxX, hitBoxY);

                    mainFooterView.step1OriginInput.getHitRect(hitboxRect);
                    touchInsideChildViews = touchInsideChildViews || containsRaw(mainFooterView.step1OriginInput, hitboxRect, hitBoxX, hitBoxY);

                    mainFooterView.step1OriginLayout.getHitRect(hitboxRect);
                    touchInsideChildViews = touchInsideChildViews || containsRaw(mainFooterView.step1OriginLayout, hitboxRect, hitBoxX, hitBoxY);

                    mainFooterView.step2OriginLayout.getHitRect(hitboxRect);
                    touchInsideChildViews = touchInsideChildViews || containsRaw(mainFooterView.step2OriginLayout, hitboxRect, hitBoxX, hitBoxY);

                    mainFooterView.step2AddressesContainer.getHitRect(hitboxRect);
                    touchInsideChildViews = touchInsideChildViews || containsRaw(mainFooterView.step2AddressesContainer, hitboxRect, hitBoxX, hitBoxY);

                }

                // Because && short-circuits, super.onTouchEvent is not called at all for a gesture
                // outside the footer areas, so MotionLayout never sees it and the method returns
                // false.
                motionLayoutTouchEventResult = (touchInsideChildViews && super.onTouchEvent(event));
            } else {
                // The end event always reaches MotionLayout, even for a gesture it never tracked,
                // so it can finish any transition it started.
                touchInsideChildViews = false;
                motionLayoutTouchEventResult = super.onTouchEvent(event);
            }
            return motionLayoutTouchEventResult;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * Moves the raw point into the parent's coordinate space by subtracting the parent's screen
     * origin. For example, a parent at (0, 1200) and a raw point (100, 1350) give (100, 150),
     * which is then tested against the hit rect. The view's parent must be a View for the cast to
     * succeed.
     */
    private static boolean containsRaw(View view, Rect hitRect, int rawX, int rawY) {
        int[] parentLocation = new int[2];
        ((View) view.getParent()).getLocationOnScreen(parentLocation);
        return hitRect.contains(rawX - parentLocation[0], rawY - parentLocation[1]);
    }
}
