/*
 * Returning true marks each event as handled, so the view's own touch and click handling does not
 * receive it.
 */
package app.footer.service.type;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch event it receives.
 */
public final class TouchConsumeListener implements View.OnTouchListener {
    /**
     * A single shared instance is enough because the listener holds no state.
     */
    public static final TouchConsumeListener instance = new TouchConsumeListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
