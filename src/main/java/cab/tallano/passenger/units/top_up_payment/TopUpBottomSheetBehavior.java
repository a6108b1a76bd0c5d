/*
 * Provides a bottom-sheet behavior for a FrameLayout that can be switched off at runtime. While
 * the enabled flag is false, every overridden touch and nested-scroll callback returns early
 * without delegating to BottomSheetBehavior, so the sheet ignores drags, flings and content
 * scrolls. When the flag is true, the stock Material handling applies. The flag is read afresh in
 * each callback, so toggling it takes effect from the next event on.
 */
package cab.tallano.passenger.units.top_up_payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class TopUpBottomSheetBehavior extends BottomSheetBehavior<FrameLayout> {
    /**
     * Public and also settable through setEnabled; it starts true, so the sheet behaves normally
     * until it is disabled.
     */
    public boolean enabled = true;

    public TopUpBottomSheetBehavior() {
        super();
    }

    /**
     * CoordinatorLayout uses this constructor when the behavior is declared in layout XML.
     */
    public TopUpBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, FrameLayout child, MotionEvent event) {
        // Returning false leaves the touch to the sheet's children instead of capturing it as a
        // drag.
        if (!enabled) {
            return false;
        }
        return super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, FrameLayout child, View target, float velocityX, float velocityY) {
        // Not consuming the fling leaves it to the scrolling child, so the sheet cannot be flung
        // open or shut.
        if (!enabled) {
            return false;
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, FrameLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // Leaving consumed untouched hands all of dy to the nested child, so the sheet does not
        // move.
        if (!enabled) {
            return;
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FrameLayout child, View directTargetChild, View target, int axes, int type) {
        // Declining here keeps the behavior out of the rest of this nested-scroll sequence.
        if (!enabled) {
            return false;
        }
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, FrameLayout child, View target, int type) {
        // This skips the end-of-scroll handling in which the parent settles the sheet.
        if (!enabled) {
            return;
        }
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, FrameLayout child, MotionEvent event) {
        if (!enabled) {
            return false;
        }
        return super.onTouchEvent(parent, child, event);
    }
}
